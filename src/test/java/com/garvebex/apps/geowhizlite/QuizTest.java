/*
 * Drives the quiz screens under Robolectric. QuizMenuActivity collects subjects from a
 * multi-choice dialog, a continent from a Gallery, and type, time and question count from
 * spinners, and its start button sends them to QuizCardsTab. The tests answer cards in multiple
 * choice, true or false and fill-in form, let the timer run out and recreate screens. Expected
 * answers are read from the lookup service, not from the card, and marks are kept as question
 * positions in correctQuestions and wrongQuestions. A quiz is expected to end and show its stats
 * when time runs out or every card is answered.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private static QuizMenuActivity openMenu() {
		return WelcomeActivityTest.openFromMenu(R.id.QuizButton, QuizMenuActivity.class).get();
	}

	/**
	 * Each click flips one subject's checked state, so calling this twice with the same subject
	 * removes it again; idling first lets the dialog show before it is fetched.
	 */
	private static void toggleSubject(QuizMenuActivity menu, int subject) {
		menu.findViewById(R.id.selectSubjectsButton).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(subject);
		dialog.dismiss();
	}

	/** Sets up a quiz in the menu, starts it, and opens the quiz screen. */
	private static ActivityController<QuizCardsTab> startQuiz(int continent, int type, int time, int count, int... subjects) {
		QuizMenuActivity menu = openMenu();
		for (int subject : subjects) {
			toggleSubject(menu, subject);
		}
		// Spinner arguments are positions, not values: as the menu test shows, time position 2 is
		// sent as 120 and count position 1 as 20.
		Gallery continents = (Gallery) menu.findViewById(R.id.continent_gallery);
		continents.setSelection(continent);
		continents.performItemClick(null, continent, continent);
		((Spinner) menu.findViewById(R.id.spinnerQuizType)).setSelection(type);
		((Spinner) menu.findViewById(R.id.spinnerQuizTime)).setSelection(time);
		((Spinner) menu.findViewById(R.id.spinnerQuizCount)).setSelection(count);
		menu.findViewById(R.id.StartQuizButton).performClick();
		return WelcomeActivityTest.next(menu, QuizCardsTab.class);
	}

	/**
	 * Same page lookup as in the flash card tests, cast to QuizCardFragment so the test can reach
	 * its listener.
	 */
	private static QuizCardFragment card(QuizCardsTab quiz, int position) {
		((ViewPager) quiz.findViewById(R.id.pager)).setCurrentItem(position);
		ShadowLooper.idleMainLooper();
		return (QuizCardFragment) quiz.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	private static String text(QuizCardFragment card, int id) {
		return ((TextView) card.getView().findViewById(id)).getText().toString();
	}

	/** The capital that a card asks for, read from the database. */
	private static String capital(QuizCardsTab quiz, int position) {
		// Taking the capital from the database keeps the check independent of what the card itself
		// shows.
		return CountryInfoLookupService.getInstance(RuntimeEnvironment.getApplication())
				.getInformationForCountryId(quiz.questions.get(position).getCountryId()).capitalCity;
	}

	/**
	 * Gives the index, a to d as 0 to 3, of the slot showing answer, or -1 when none does.
	 */
	private static int answerSlot(QuizCardFragment card, String answer) {
		int[] texts = { R.id.ans_a_text, R.id.ans_b_text, R.id.ans_c_text, R.id.ans_d_text };
		for (int i = 0; i < texts.length; i++) {
			if (text(card, texts[i]).equals(answer)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void menuSendsAndStoresTheQuizSetup() {
		QuizMenuActivity menu = openMenu();
		Gallery continents = (Gallery) menu.findViewById(R.id.continent_gallery);
		// Seven entries, the last of them "All Continents".
		assertEquals(7, continents.getAdapter().getCount());
		assertEquals("All Continents", continents.getAdapter().getItem(6));
		// Start stays disabled until a subject is chosen; the label lists each chosen subject
		// followed by a comma, and toggling Capitals again drops it.
		assertFalse(menu.findViewById(R.id.StartQuizButton).isEnabled());
		toggleSubject(menu, 0);
		toggleSubject(menu, 5);
		assertEquals("Capitals,Currency,", ((TextView) menu.findViewById(R.id.cards_selection)).getText().toString());
		toggleSubject(menu, 0);
		assertEquals("Currency,", ((TextView) menu.findViewById(R.id.cards_selection)).getText().toString());
		assertTrue(menu.findViewById(R.id.StartQuizButton).isEnabled());

		continents.setSelection(3);
		continents.performItemClick(null, 3, 3);
		((Spinner) menu.findViewById(R.id.spinnerQuizType)).setSelection(2);
		((Spinner) menu.findViewById(R.id.spinnerQuizTime)).setSelection(2);
		((Spinner) menu.findViewById(R.id.spinnerQuizCount)).setSelection(1);
		// Expected sends: type position 2 as 2, time position 2 as 120, count position 1 as 20,
		// and the subjects as a list under "card".
		menu.findViewById(R.id.StartQuizButton).performClick();
		Intent start = shadowOf(menu).getNextStartedActivity();
		assertEquals("Europe", start.getStringExtra("continent"));
		assertEquals("[Currency]", start.getStringArrayListExtra("card").toString());
		assertEquals(2, start.getIntExtra("quiztype", -1));
		assertEquals(120, start.getIntExtra("quiztime", -1));
		assertEquals(20, start.getIntExtra("questionnumber", -1));

		// A reopened menu must restore the continent, the subjects and the time, and enable Start.
		QuizMenuActivity again = openMenu();
		assertEquals("Selected Continent: Europe", ((TextView) again.findViewById(R.id.label_searchstring)).getText().toString());
		assertEquals("Currency,", ((TextView) again.findViewById(R.id.cards_selection)).getText().toString());
		assertEquals(2, ((Spinner) again.findViewById(R.id.spinnerQuizTime)).getSelectedItemPosition());
		assertTrue(again.findViewById(R.id.StartQuizButton).isEnabled());

		// All Continents must be stored too, and after the menu is recreated Start must still send
		// it.
		continents = (Gallery) again.findViewById(R.id.continent_gallery);
		continents.setSelection(6);
		continents.performItemClick(null, 6, 6);
		again.findViewById(R.id.StartQuizButton).performClick();
		ActivityController<QuizMenuActivity> reopened = WelcomeActivityTest.openFromMenu(R.id.QuizButton, QuizMenuActivity.class);
		assertEquals("Selected Continent: All Continents", ((TextView) reopened.get().findViewById(R.id.label_searchstring)).getText().toString());
		QuizMenuActivity recreated = reopened.recreate().get();
		recreated.findViewById(R.id.StartQuizButton).performClick();
		assertEquals("All Continents", shadowOf(recreated).getNextStartedActivity().getStringExtra("continent"));
	}

	@Test
	public void questionsAreCappedAndUnique() {
		// Europe, multiple choice, two subjects; ten questions are expected at count position 3,
		// all on Europe.
		QuizCardsTab quiz = startQuiz(3, 0, 3, 3, 0, 1).get();
		assertEquals(10, quiz.questions.size());
		Set<String> pairs = new HashSet<String>();
		for (QuestionVO question : quiz.questions) {
			// Joining the country Id with the subject type gives one key per pair, so ten keys
			// mean no pair repeats.
			pairs.add(question.getCountryId() + question.getSubjectType());
			assertEquals("Europe", question.getContinent());
		}
		assertEquals(10, pairs.size());
		assertEquals("1 of 10", quiz.mAdapter.getPageTitle(0));

		// Over All Continents, count position 1 gives 20 questions, each carrying ALL as its
		// continent.
		QuizCardsTab world = startQuiz(6, 0, 3, 1, 0).get();
		assertEquals(20, world.questions.size());
		assertEquals(CountryInfoLookupService.ALL, world.questions.get(0).getContinent());
	}

	@Test
	public void multipleChoiceScoresAndMovesOn() {
		// Asia, multiple choice, capitals only.
		ActivityController<QuizCardsTab> controller = startQuiz(0, 0, 3, 0, 0);
		QuizCardsTab quiz = controller.get();
		QuizCardFragment card = card(quiz, 0);
		String answer = capital(quiz, 0);
		assertTrue(text(card, R.id.question).startsWith("What is the capital of "));
		assertNotNull(((ImageView) card.getView().findViewById(R.id.question_img)).getDrawable());
		int[] slots = { R.id.ans_a_rl, R.id.ans_b_rl, R.id.ans_c_rl, R.id.ans_d_rl };
		Set<String> options = new HashSet<String>();
		for (int id : new int[] { R.id.ans_a_text, R.id.ans_b_text, R.id.ans_c_text, R.id.ans_d_text }) {
			options.add(text(card, id));
		}
		// The four slots must show four different options.
		assertEquals(4, options.size());
		// Picking the slot with the database answer records position "0" as correct, shows the
		// answer line and thumbs image, hides the options, and after 600 ms the pager moves to
		// card 1.
		card.getView().findViewById(slots[answerSlot(card, answer)]).performClick();
		assertTrue(quiz.correctQuestions.contains("0"));
		assertEquals("Correct Answer: " + answer, text(card, R.id.sel_answer));
		assertEquals(View.VISIBLE, card.getView().findViewById(R.id.thumbs_img).getVisibility());
		assertEquals(View.GONE, card.getView().findViewById(R.id.options_layout).getVisibility());
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(1, ((ViewPager) quiz.findViewById(R.id.pager)).getCurrentItem());

		QuizCardFragment next = card(quiz, 1);
		// Slot b is clicked when the answer sits in slot a, otherwise slot a, so the click is
		// always a wrong choice.
		next.getView().findViewById(slots[answerSlot(next, capital(quiz, 1)) == 0 ? 1 : 0]).performClick();
		assertTrue(quiz.wrongQuestions.contains("1"));
		// Leaving at once: the card's pending advance finds no screen and does nothing.
		quiz.findViewById(R.id.backButton).performClick();
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
	}

	@Test
	public void trueOrFalseScoresTheStatedAnswer() {
		// All Continents as true or false.
		QuizCardsTab quiz = startQuiz(6, 1, 3, 1, 0).get();
		int trueCards = 0;
		for (int i = 0; i < quiz.questions.size(); i++) {
			QuizCardFragment card = card(quiz, i);
			// A card states a true fact when its question ends with " is " and the real capital,
			// so answering True for those and False for the rest must always score correct.
			boolean stated = text(card, R.id.question).endsWith(" is " + capital(quiz, i));
			trueCards += stated ? 1 : 0;
			card.getView().findViewById(stated ? R.id.ans_true_rl : R.id.ans_false_rl).performClick();
			assertTrue(quiz.correctQuestions.contains("" + i));
		}
		// The cards are expected to mix true and false statements.
		assertTrue(trueCards > 0 && trueCards < quiz.questions.size());
	}

	@Test
	public void fillTheBlankIgnoresCase() {
		// Fill-in type; the answer typed in upper case must still count as correct.
		QuizCardsTab quiz = startQuiz(1, 2, 3, 0, 0).get();
		QuizCardFragment card = card(quiz, 0);
		((EditText) card.getView().findViewById(R.id.response)).setText(capital(quiz, 0).toUpperCase());
		card.getView().findViewById(R.id.SubmitAnswerButton).performClick();
		assertTrue(quiz.correctQuestions.contains("0"));

		card = card(quiz, 1);
		EditText response = (EditText) card.getView().findViewById(R.id.response);
		response.setText("Atlantis");
		// Pressing Enter goes through the editor listener and submits as well, and "Atlantis" is
		// marked wrong.
		card.editTextListener.onEditorAction(response, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(quiz.wrongQuestions.contains("1"));
	}

	@Test
	public void timerEndsTheQuizAndStatsCount() {
		// Europe, multiple choice, time position 0; after 10 seconds the timer reads 19 or 20
		// seconds left, allowing for rounding of the countdown.
		QuizCardsTab quiz = startQuiz(3, 0, 0, 0, 0).get();
		QuizCardFragment first = card(quiz, 0);
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(((TextView) quiz.findViewById(R.id.timer)).getText().toString().matches(" Time Left: (19|20) secs"));
		// Slot a may or may not hold the answer, so only correct plus wrong is checked, summing to
		// 1.
		first.getView().findViewById(R.id.ans_a_rl).performClick();
		// Swiped away from, card 2 is re-attached on the way back.
		for (int i : new int[] { 2, 3, 4, 3 }) {
			card(quiz, i);
		}
		// Card 2 is still unanswered, yet once the time is used up its options must hide.
		QuizCardFragment revisited = card(quiz, 2);
		ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
		assertEquals(View.GONE, revisited.getView().findViewById(R.id.options_layout).getVisibility());
		assertEquals("Quiz over", ((TextView) quiz.findViewById(R.id.timer)).getText().toString());
		assertTrue(quiz.isQuizOver);
		Dialog stats = ShadowDialog.getLatestDialog();
		assertTrue(stats.isShowing());
		// Five cards with one answered leave 4 unmarked.
		assertEquals("4", ((TextView) stats.findViewById(R.id.unmarked)).getText().toString());
		assertEquals(1, Integer.parseInt(((TextView) stats.findViewById(R.id.correct)).getText().toString())
				+ Integer.parseInt(((TextView) stats.findViewById(R.id.wrong)).getText().toString()));
		// A card never answered must show its answer line after the quiz ends.
		QuizCardFragment skipped = card(quiz, 2);
		assertEquals(View.VISIBLE, skipped.getView().findViewById(R.id.sel_answer).getVisibility());
		assertEquals(View.GONE, skipped.getView().findViewById(R.id.options_layout).getVisibility());

		// OK closes the stats, and the stats button must open them again.
		stats.findViewById(R.id.okButton).performClick();
		assertFalse(stats.isShowing());
		quiz.findViewById(R.id.statsButton).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void answeringEveryCardEndsTheQuiz() {
		// Subject 5 is Currency; clicking slot b on every card answers them all, which must end
		// the quiz with nothing unmarked.
		QuizCardsTab quiz = startQuiz(0, 0, 3, 0, 5).get();
		for (int i = 0; i < quiz.questions.size(); i++) {
			card(quiz, i).getView().findViewById(R.id.ans_b_rl).performClick();
		}
		assertTrue(quiz.isQuizOver);
		assertEquals("Quiz over", ((TextView) quiz.findViewById(R.id.timer)).getText().toString());
		Dialog stats = ShadowDialog.getLatestDialog();
		assertTrue(stats.isShowing());
		assertEquals("0", ((TextView) stats.findViewById(R.id.unmarked)).getText().toString());
	}

	@Test
	public void recreatedQuizKeepsItsState() {
		// North America, multiple choice; card 0 is answered through slot a, whichever slot holds
		// the answer.
		ActivityController<QuizCardsTab> controller = startQuiz(4, 0, 3, 0, 0);
		QuizCardFragment card = card(controller.get(), 0);
		String question = text(card, R.id.question);
		String answer = capital(controller.get(), 0);
		int slot = answerSlot(card, answer);
		card.getView().findViewById(R.id.ans_a_rl).performClick();
		// The marks are gathered correct first, then wrong, so the list comparison below also
		// checks their order.
		ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
		ArrayList<String> answered = new ArrayList<String>(controller.get().correctQuestions);
		answered.addAll(controller.get().wrongQuestions);
		String questions = controller.get().questions.toString();

		QuizCardsTab quiz = controller.recreate().get();
		// Comparing toString output checks that the same questions come back in the same order.
		assertEquals(questions, quiz.questions.toString());
		ArrayList<String> kept = new ArrayList<String>(quiz.correctQuestions);
		kept.addAll(quiz.wrongQuestions);
		assertEquals(answered, kept);
		// After 100 seconds of idling, the restored time left must lie between 190000 and 200000
		// ms, so the countdown resumes from the saved value rather than restarting.
		assertTrue(quiz.mMillisecondsLeft <= 200000 && quiz.mMillisecondsLeft > 190000);
		card = card(quiz, 0);
		assertEquals(question, text(card, R.id.question));
		// The answer must sit in the same slot as before, so the options are not reshuffled when
		// the screen is restored.
		assertEquals(slot, answerSlot(card, answer));
		assertEquals(View.VISIBLE, card.getView().findViewById(R.id.sel_answer).getVisibility());
	}
}
