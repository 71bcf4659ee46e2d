/*
 * Robolectric tests that drive the tutor menu and the country card screens through their views, as
 * a user would, and check what each screen shows. The helpers chain together: openTutor launches
 * the app and taps Learn, search fills and confirms the search dialog, openCard searches for a
 * country and follows the explore button into the card, and openAcceptedCard also accepts the
 * terms dialog. page flips the card's pager to a tab and flattens that tab's view tree, and texts
 * joins the visible text of those views so the tests can check it with contains.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TutorTest {

	/**
	 * The returned controller has already been set up, so its activity is created, resumed and
	 * visible.
	 */
	private static ActivityController<TutorMenuActivity> openTutor() {
		return WelcomeActivityTest.openFromMenu(R.id.LearnButton, TutorMenuActivity.class);
	}

	/** A tap on a gallery item selects it and clicks it. */
	private static void choose(Gallery gallery, int position) {
		// setSelection alone fires only the selection listener, so performItemClick follows to run
		// the item-click listener, with a null view and the position reused as the row id.
		gallery.setSelection(position);
		gallery.performItemClick(null, position, position);
	}

	/**
	 * The tests read this label, such as "Explore Egypt", to learn which country the menu has
	 * current.
	 */
	private static String explore(TutorMenuActivity tutor) {
		return ((Button) tutor.findViewById(R.id.exploreButton)).getText().toString();
	}

	private static void search(TutorMenuActivity tutor, String text) {
		tutor.findViewById(R.id.searchButton).performClick();
		// The menu's search button opens a dialog that becomes the latest dialog; that dialog has
		// its own view with the id searchButton, so it is looked up through the dialog and not the
		// activity.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.searchText)).setText(text);
		dialog.findViewById(R.id.searchButton).performClick();
	}

	/**
	 * Each call launches a fresh welcome and tutor screen, so menu state does not carry over,
	 * while the terms choice the app keeps does, as termsDialogGuardsTheCard relies on.
	 */
	private static ActivityController<TutorCardTab> openCard(String country) {
		TutorMenuActivity tutor = openTutor().get();
		search(tutor, country);
		tutor.findViewById(R.id.exploreButton).performClick();
		// next fails unless the explore tap started a TutorCardTab.
		return WelcomeActivityTest.next(tutor, TutorCardTab.class);
	}

	/** Opens a country's card and accepts the terms it asks for the first time. */
	private static ActivityController<TutorCardTab> openAcceptedCard(String country) {
		ActivityController<TutorCardTab> card = openCard(country);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted before the card is used.
		ShadowLooper.idleMainLooper();
		return card;
	}

	/** The views of a card's tab page, its banner first. */
	private static List<View> page(TutorCardTab card, int tab) {
		ViewPager pager = (ViewPager) card.findViewById(R.id.pager);
		pager.setCurrentItem(tab);
		// The pager creates the tab's fragment only when the looper runs, so it must idle before
		// the lookup below.
		ShadowLooper.idleMainLooper();
		// The tag has the form FragmentPagerAdapter gives its fragments, such as
		// "android:switcher:<pager id>:3" for tab 3.
		View root = card.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
		List<View> views = new ArrayList<View>();
		// The walk lists parents before their children, so index 0 is the page's root view.
		collect(root, views);
		return views;
	}

	private static void collect(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/**
	 * The '|' keeps neighbouring texts from running together. A WebView counts only once data was
	 * loaded into it, and its HTML is taken as written, so entities such as &deg; stay
	 * unconverted.
	 */
	private static String texts(List<View> views) {
		StringBuilder text = new StringBuilder();
		for (View view : views) {
			if (view instanceof TextView) {
				text.append(((TextView) view).getText()).append('|');
			} else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadData() != null) {
				text.append(shadowOf((WebView) view).getLastLoadData().data).append('|');
			}
		}
		return text.toString();
	}

	@Test
	public void browseContinentsAndCountries() {
		TutorMenuActivity tutor = openTutor().get();
		Gallery continents = (Gallery) tutor.findViewById(R.id.continent_gallery);
		Gallery countries = (Gallery) tutor.findViewById(R.id.country_gallery);
		// Six continents, Africa first, and five countries for it, with the first, Egypt, current
		// and its map set.
		assertEquals(6, continents.getAdapter().getCount());
		assertEquals("Africa", continents.getAdapter().getItem(0));
		assertEquals(5, countries.getAdapter().getCount());
		assertEquals("Explore Egypt", explore(tutor));
		assertNotNull(((ImageView) tutor.findViewById(R.id.country_map)).getDrawable());

		choose(countries, 2);
		assertEquals("Explore Kenya", explore(tutor));
		// Picking a continent swaps the country list and resets the current country to that
		// continent's first, here France.
		choose(continents, 3);
		assertEquals("Explore France", explore(tutor));
		assertEquals("Europe", ((CountryVO) countries.getAdapter().getItem(0)).continent);
	}

	@Test
	public void searchListsMatchesAndClearReturns() {
		TutorMenuActivity tutor = openTutor().get();
		Gallery continents = (Gallery) tutor.findViewById(R.id.continent_gallery);
		Gallery countries = (Gallery) tutor.findViewById(R.id.country_gallery);
		// A continent is picked first to show that a search ignores it: the continent gallery
		// hides and four matches are listed, China first.
		choose(continents, 1);
		search(tutor, "republic of c");
		assertEquals("Search: republic of c", ((TextView) tutor.findViewById(R.id.label_searchstring)).getText().toString());
		assertEquals(View.GONE, continents.getVisibility());
		assertEquals(4, countries.getAdapter().getCount());
		assertEquals("Explore China", explore(tutor));

		// Clearing brings back the list of the continent picked before the search, whose first
		// country is in Asia.
		tutor.findViewById(R.id.clearButton).performClick();
		assertEquals(View.VISIBLE, continents.getVisibility());
		assertEquals(View.GONE, tutor.findViewById(R.id.searchLayout).getVisibility());
		assertEquals("Asia", ((CountryVO) countries.getAdapter().getItem(0)).continent);
		assertEquals("Explore " + ((CountryVO) countries.getAdapter().getItem(0)).countryName, explore(tutor));

		// An empty search leaves both galleries shown.
		search(tutor, "");
		assertEquals(View.VISIBLE, continents.getVisibility());
		assertEquals(View.VISIBLE, countries.getVisibility());
	}

	@Test
	public void termsDialogGuardsTheCard() {
		// The first time a card opens it asks for the terms, and declining finishes it.
		TutorCardTab card = openCard("Kenya").get();
		AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(card.isFinishing());

		// Since the terms were declined, they are asked for again; accepting keeps the card open
		// and stops showTerms from asking.
		card = openCard("Kenya").get();
		terms = (AlertDialog) ShadowDialog.getLatestDialog();
		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(card.isFinishing());
		assertFalse(PixConfig.showTerms(card));
		// The card shows no dialog this time, so the latest one is still the menu's search dialog,
		// found by its searchText view.
		card = openCard("Kenya").get();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.searchText));
	}

	@Test
	public void countryCardShowsItsTabs() {
		TutorCardTab card = openAcceptedCard("Kenya").get();
		assertEquals(4, card.mAdapter.getCount());
		assertTrue(card.findViewById(R.id.pager).getHeight() > 0);
		assertEquals("INFO", card.mAdapter.getPageTitle(0));
		String info = texts(page(card, 0));
		assertTrue(info.contains("Africa :: Kenya"));
		assertTrue(info.contains("Republic of Kenya"));
		String facts = texts(page(card, 1));
		assertTrue(facts.contains("Nairobi"));
		// The raw HTML keeps &deg; as an entity, so the text is matched in that form.
		assertTrue(facts.contains("1&deg;17' S, 36&deg;49' E"));
		assertTrue(texts(page(card, 2)).contains("Maasai shield"));

		List<View> info2 = page(card, 0);
		// The root view, index 0, is searched for the back button, which finishes the card.
		info2.get(0).findViewById(R.id.worldBack).performClick();
		assertTrue(card.isFinishing());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void statsTabChartsParsedSharesAndShowsOthersAsText() {
		TutorCardTab card = openAcceptedCard("India").get();
		List<View> stats = page(card, 3);
		int charts = 0;
		// A chart is taken to be an ImageView with no id whose drawable is 315 px wide; exactly
		// three must be found.
		for (View view : stats) {
			if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() == View.NO_ID
					&& ((ImageView) view).getDrawable().getIntrinsicWidth() == 315) {
				charts++;
			}
			// Legend rows are 10 sp, which is 20 px at xhdpi.
			if (view instanceof TextView && ((TextView) view).getText().toString().endsWith("% - Hindu")) {
				assertEquals(20f, ((TextView) view).getTextSize(), 0.01f);
			}
		}
		assertEquals(3, charts);
		String text = texts(stats);
		// Each share is written with one decimal, so 72 appears as "72.0% - Indo-Aryan".
		assertTrue(text.contains("79.8% - Hindu"));
		assertTrue(text.contains("43.6% - Hindi"));
		assertTrue(text.contains("72.0% - Indo-Aryan"));
		card = openAcceptedCard("Papua New Guinea").get();
		// This country's stats line is shown as it stands, a plain list of groups with no
		// percentages.
		assertTrue(texts(page(card, 3)).contains("Melanesian, Papuan, Negrito"));
	}

	@Test
	public void recreatedScreensKeepTheirChoices() {
		ActivityController<TutorMenuActivity> controller = openTutor();
		choose((Gallery) controller.get().findViewById(R.id.continent_gallery), 4);
		choose((Gallery) controller.get().findViewById(R.id.country_gallery), 3);
		// recreate rebuilds the activity from its saved state, so the checks below show what
		// survives it.
		TutorMenuActivity tutor = controller.recreate().get();
		assertEquals(4, tutor.selectedContinent);
		// Continent 4, country 3 was Cuba before the rebuild.
		assertEquals("Explore Cuba", explore(tutor));

		search(tutor, "land");
		// With a search active, the gallery lists the matches, and index 3 among them is Poland.
		choose((Gallery) tutor.findViewById(R.id.country_gallery), 3);
		tutor = controller.recreate().get();
		assertEquals("land", tutor.searchString);
		assertEquals(View.VISIBLE, tutor.findViewById(R.id.searchLayout).getVisibility());
		assertEquals("Explore Poland", explore(tutor));

		ActivityController<TutorCardTab> card = openAcceptedCard("Peru");
		card.recreate();
		// After recreate, card.get() gives the rebuilt activity, whose info tab still shows Peru.
		assertTrue(texts(page(card.get(), 0)).contains("South America :: Peru"));
	}
}
