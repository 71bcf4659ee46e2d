/*
 * Drives the flash card screens under Robolectric. The menu picks a continent from a Gallery and a
 * card set with up and down buttons, and its card button starts FlashCardsTab. The tests then page
 * through the cards, reveal answers, mark them and read the stats dialog. Helpers reach the menu
 * through WelcomeActivityTest.openFromMenu and the cards screen through WelcomeActivityTest.next.
 * The chosen set and continent are expected to be stored, so a later menu opens where the last one
 * left off, and recreated screens must keep their marks and choices.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FlashCardsTest {

	/**
	 * Hands back the controller rather than the activity so that a test can recreate the menu.
	 */
	private static ActivityController<FlashCardsMenuActivity> menuController() {
		return WelcomeActivityTest.openFromMenu(R.id.FlashCardsButton, FlashCardsMenuActivity.class);
	}

	private static FlashCardsMenuActivity openMenu() {
		return menuController().get();
	}

	private static String cardSet(FlashCardsMenuActivity menu) {
		return ((Button) menu.findViewById(R.id.FlashCardButton)).getText().toString();
	}

	/** Chooses a continent and steps down to a card set in the menu, then opens the cards. */
	private static ActivityController<FlashCardsTab> openCards(int continent, int steps) {
		FlashCardsMenuActivity menu = openMenu();
		Gallery continents = (Gallery) menu.findViewById(R.id.continent_gallery);
		// The Gallery is both moved to the continent and clicked on it, so a listener on either
		// the selection or the item click sees the choice.
		continents.setSelection(continent);
		continents.performItemClick(null, continent, continent);
		// Each press steps to the next card set, counted from whatever set the menu opens on,
		// which may be one stored by an earlier call.
		for (int i = 0; i < steps; i++) {
			menu.findViewById(R.id.downButton).performClick();
		}
		menu.findViewById(R.id.FlashCardButton).performClick();
		return WelcomeActivityTest.next(menu, FlashCardsTab.class);
	}

	private static View card(FlashCardsTab cards, int position) {
		((ViewPager) cards.findViewById(R.id.pager)).setCurrentItem(position);
		// Idling the main looper lets the ViewPager attach the fragment for the new page before it
		// is looked up.
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so the
		// card's fragment can be found without going through the adapter.
		return cards.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void menuStepsThroughCardSetsAndStoresTheChoice() {
		FlashCardsMenuActivity menu = openMenu();
		// Six continents are expected here, one fewer than the quiz menu, which adds All
		// Continents.
		assertEquals(6, ((Gallery) menu.findViewById(R.id.continent_gallery)).getAdapter().getCount());
		// A fresh menu starts on Capitals; up gives Telephone Country Code, and two presses down
		// pass back over Capitals to Flags.
		assertEquals("Capitals", cardSet(menu));
		menu.findViewById(R.id.upButton).performClick();
		assertEquals("Telephone Country Code", cardSet(menu));
		menu.findViewById(R.id.downButton).performClick();
		menu.findViewById(R.id.downButton).performClick();
		assertEquals("Flags", cardSet(menu));

		Gallery continents = (Gallery) menu.findViewById(R.id.continent_gallery);
		continents.setSelection(2);
		continents.performItemClick(null, 2, 2);
		menu.findViewById(R.id.FlashCardButton).performClick();
		// getNextStartedActivity reads the Intent without launching it; Gallery position 2 is
		// expected to be sent as "Australia".
		Intent start = shadowOf(menu).getNextStartedActivity();
		assertEquals("Australia", start.getStringExtra("continent"));
		assertEquals("Flags", start.getStringExtra("cards"));

		// A second menu must open on the stored Flags set and on Australia.
		FlashCardsMenuActivity again = openMenu();
		assertEquals("Flags", cardSet(again));
		assertEquals("Selected Continent: Australia", text(again.getWindow().getDecorView(), R.id.label_searchstring));
	}

	@Test
	public void cardsShowAnswersAndMarkingMovesOn() {
		// Continent 3 with no steps gives Capitals, expected as 5 cards with page titles of the
		// form "1 of 5".
		FlashCardsTab cards = openCards(3, 0).get();
		assertEquals(5, cards.mAdapter.getCount());
		assertEquals("1 of 5", cards.mAdapter.getPageTitle(0));
		assertEquals("Capitals", ((TextView) cards.findViewById(R.id.cardname)).getText().toString());
		View first = card(cards, 0);
		// countries holds the cards in page order, so card 0 asks about countries.get(0).
		CountryVO france = cards.countries.get(0);
		assertTrue(text(first, R.id.question).startsWith("What is the capital city of " + france.countryName));
		assertNotNull(((ImageView) first.findViewById(R.id.question_img)).getDrawable());
		// Before Show is pressed, both the answer and the correct button stay hidden.
		assertEquals(View.GONE, first.findViewById(R.id.answer).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.correct).getVisibility());

		first.findViewById(R.id.show).performClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.answer).getVisibility());
		assertEquals(france.capitalCity, text(first, R.id.answer));
		assertTrue(shadowOf((WebView) first.findViewById(R.id.answer_subtext)).getLastLoadData().data.contains("Capital Co-ordinates"));
		// Marking correct records the country's Id and hides the wrong button, and 600 ms later
		// the pager is expected to have moved on to card 1.
		first.findViewById(R.id.correct).performClick();
		assertTrue(cards.correctCountries.contains(france.Id));
		assertEquals(View.GONE, first.findViewById(R.id.wrong).getVisibility());
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(1, ((ViewPager) cards.findViewById(R.id.pager)).getCurrentItem());

		View second = card(cards, 1);
		second.findViewById(R.id.show).performClick();
		second.findViewById(R.id.wrong).performClick();
		assertTrue(cards.wrongCountries.contains(cards.countries.get(1).Id));

		// Paging away to card 4 and back lets card 0's view be built again; it must show its
		// stored mark, with the answer visible and Show and Correct hidden.
		card(cards, 4);
		View marked = card(cards, 0);
		assertEquals(View.VISIBLE, marked.findViewById(R.id.answer).getVisibility());
		assertEquals(View.GONE, marked.findViewById(R.id.correct).getVisibility());
		assertEquals(View.GONE, marked.findViewById(R.id.show).getVisibility());
	}

	@Test
	public void flagAndMapCardsAskForTheCountry() {
		// One step down from the default Capitals gives Flags, whose question keeps its trailing
		// space and whose answer begins with the country name.
		FlashCardsTab flags = openCards(0, 1).get();
		View flag = card(flags, 0);
		assertEquals("This is the flag for which country? ", text(flag, R.id.question));
		assertTrue(text(flag, R.id.answer).startsWith(flags.countries.get(0).countryName));
		// The menu reopens on the stored Flags set.
		FlashCardsTab maps = openCards(0, 1).get();
		// The stored Flags set plus one more step gives the next set, whose answer text is
		// expected to start with a bold Location label.
		assertTrue(shadowOf((WebView) card(maps, 0).findViewById(R.id.answer_subtext)).getLastLoadData().data.startsWith("<b>Location: </b>"));
	}

	@Test
	public void statsCountTheMarks() {
		// Continent 5 after three steps; one wrong mark on five cards is expected to give 4
		// unmarked, 1 wrong and 0 correct.
		FlashCardsTab cards = openCards(5, 3).get();
		View first = card(cards, 0);
		first.findViewById(R.id.show).performClick();
		first.findViewById(R.id.wrong).performClick();
		cards.findViewById(R.id.statButton).performClick();
		Dialog stats = ShadowDialog.getLatestDialog();
		assertEquals("4", text(stats.getWindow().getDecorView(), R.id.unmarked));
		assertEquals("1", text(stats.getWindow().getDecorView(), R.id.wrong));
		assertEquals("0", text(stats.getWindow().getDecorView(), R.id.correct));
		stats.findViewById(R.id.okButton).performClick();
		assertFalse(stats.isShowing());

		// Marking the last card is expected to open the stats dialog by itself after the 600 ms
		// advance, now with one correct.
		View last = card(cards, 4);
		last.findViewById(R.id.show).performClick();
		last.findViewById(R.id.correct).performClick();
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		stats = ShadowDialog.getLatestDialog();
		assertTrue(stats.isShowing());
		assertEquals("1", text(stats.getWindow().getDecorView(), R.id.correct));
	}

	@Test
	public void recreatedScreensKeepMarksAndChoices() {
		// Continent 1 after five steps gives the Currency set on Asia, as checked once the screen
		// is recreated.
		ActivityController<FlashCardsTab> controller = openCards(1, 5);
		View first = card(controller.get(), 0);
		first.findViewById(R.id.show).performClick();
		first.findViewById(R.id.correct).performClick();
		String id = controller.get().countries.get(0).Id;
		// recreate runs the save and restore path, and the mark, card set and continent must all
		// come back.
		FlashCardsTab cards = controller.recreate().get();
		// The old card's pending advance finds no screen and does nothing.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertTrue(cards.correctCountries.contains(id));
		assertEquals("Currency", ((TextView) cards.findViewById(R.id.cardname)).getText().toString());
		assertEquals("Asia", cards.countries.get(0).continent);

		// This menu opens on the stored Currency set, so one step down gives Internet Country
		// Codes, and recreating it must keep both that set and North America at Gallery position
		// 4.
		ActivityController<FlashCardsMenuActivity> menuController = menuController();
		FlashCardsMenuActivity menu = menuController.get();
		menu.findViewById(R.id.downButton).performClick();
		Gallery continents = (Gallery) menu.findViewById(R.id.continent_gallery);
		continents.setSelection(4);
		continents.performItemClick(null, 4, 4);
		menu = menuController.recreate().get();
		assertEquals("Internet Country Codes", cardSet(menu));
		assertEquals("North America", menu.mSelectedContinent);
	}
}
