/*
 * Robolectric tests of the welcome screen, plus helpers that TutorTest uses to move between
 * screens. launch builds the launcher activity from the manifest's launch intent; next builds
 * whatever screen the given activity last started, from the intent it sent, so extras reach the
 * new screen; openFromMenu chains the two after one menu tap. The tests check that each menu
 * button starts its screen and that the credits dialog's WebView client hands mail and web links
 * to other apps and leaves the rest to the WebView.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/** Starts the activity that the manifest names as the launcher. */
	static WelcomeActivity launch() {
		// If the package has no launcher activity this returns null and the next line throws.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garvebex.apps.geowhizlite");
		assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views can be clicked.
		return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
	}

	/** Starts the screen that from last asked for, with the intent it sent. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		// Taking the intent consumes it, so a later call does not see it again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** Launches the app and opens a screen with its main menu button. */
	static <T extends Activity> ActivityController<T> openFromMenu(int button, Class<T> screen) {
		WelcomeActivity welcome = launch();
		welcome.findViewById(button).performClick();
		return next(welcome, screen);
	}

	@Test
	public void mainMenuButtonsStartTheirScreens() {
		WelcomeActivity activity = launch();
		assertTrue(activity.getApplication() instanceof GeoWhizApp);
		int[] buttons = { R.id.LearnButton, R.id.QuizButton, R.id.FlashCardsButton };
		Class<?>[] screens = { TutorMenuActivity.class, QuizMenuActivity.class, FlashCardsMenuActivity.class };
		// buttons[i] must start screens[i]; each intent is consumed in turn, so every pass sees
		// only its own button's intent.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void creditsDialogRoutesLinks() {
		WelcomeActivity activity = launch();
		activity.findViewById(R.id.infoButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The credits HTML sits in a WebView that is the first child of the creditText layout.
		WebView credits = (WebView) ((LinearLayout) dialog.findViewById(R.id.creditText)).getChildAt(0);
		assertTrue(shadowOf(credits).getLastLoadData().data.contains("Credits"));

		// A mailto link is handled by the app: it starts a chooser wrapping a mail intent with the
		// address as the first EXTRA_EMAIL entry and the subject parameter as EXTRA_SUBJECT.
		assertTrue(shadowOf(credits).getWebViewClient().shouldOverrideUrlLoading(credits, "mailto:maps@example.com?subject=Hello"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("maps@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// An https link opens as an ACTION_VIEW intent whose data is the same URL.
		assertTrue(shadowOf(credits).getWebViewClient().shouldOverrideUrlLoading(credits, "https://www.example.com/"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.example.com/", view.getDataString());

		// Any other link returns false, so the WebView loads it itself and no activity is started.
		assertFalse(shadowOf(credits).getWebViewClient().shouldOverrideUrlLoading(credits, "about:blank"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		dialog.findViewById(R.id.cancelButton).performClick();
		assertFalse(dialog.isShowing());
	}
}
