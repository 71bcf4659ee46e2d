/*
 * Shows one flash card for one country: a question with a flag or map image, and an answer hidden
 * until the show button is tapped. The card string is looked up in Constants.cards, and a switch
 * on that index picks the question text, the image folder and the country field used as answer.
 * Tapping correct or wrong reports the country Id to the hosting FlashCardsTab, hides the buttons,
 * saves the pager position and, half a second later, moves to the next card or shows the stats
 * dialog. The casts need the activity to be a FlashCardsTab and the application a GeoWhizApp.
 */
package com.garvebex.apps.geowhizlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Displays each flashcard to the user.
 * 
 */
public final class FlashCardFragment extends Fragment {

	private static final String	TAG					= "FlashCardFragment";
	/**
	 * Bound each time getFlashCard inflates the layout; the click handlers and visibility methods
	 * use them, so none of those may run before onCreateView.
	 */
	private ImageView			questionImage;
	private ImageView			correctImage;
	private ImageView			wrongImage;
	private ImageView			showImage;
	private TextView			question;
	private TextView			answer;
	private WebView				answerSubText;


	// Key string values, needed to maintain fragment's state when App is minimized/maximized
	private static final String	KEY_COUNTRY	= "FlashCardFragment:Country";
	private static final String	KEY_CARD	= "FlashCardFragment:Card";


	/**
	 * Set by newInstance or, after recreation, by onCreate; it must be non-null before
	 * onCreateView, which reads its names and Id.
	 */
	private CountryVO	mCountry;
	private String		mCard;

	/**
	 * Stores the arguments in fields, not in a Bundle; they survive recreation only because
	 * onSaveInstanceState writes them and onCreate reads them back.
	 */
	public static FlashCardFragment newInstance(CountryVO country, String card) {
		final FlashCardFragment f = new FlashCardFragment();
		f.mCountry = country;
		f.mCard = card;
		return f;
	};

	/**
	 * Builds the whole card: binds views, wires the three buttons, fills question and answer for
	 * the card type, then picks the hidden or revealed state from whether the activity has already
	 * marked this country.
	 */
	private View getFlashCard(Bundle savedInstanceState) {

		final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.flashcard, null);

		this.questionImage = (ImageView) vg.findViewById(R.id.question_img);
		this.correctImage = (ImageView) vg.findViewById(R.id.correct);
		this.wrongImage = (ImageView) vg.findViewById(R.id.wrong);
		this.showImage = (ImageView) vg.findViewById(R.id.show);
		this.question = (TextView) vg.findViewById(R.id.question);
		this.answer = (TextView) vg.findViewById(R.id.answer);
		this.answerSubText = (WebView) vg.findViewById(R.id.answer_subtext);


		this.showImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showAnswer();
			}
		});

		// Correct and wrong differ only in which FlashCardsTab method receives the Id; both then
		// take the same advance path through setAnswer(true).
		this.correctImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((FlashCardsTab) getActivity()).setCorrectCountry(FlashCardFragment.this.mCountry.Id);
				setAnswer(true);
			}
		});

		this.wrongImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((FlashCardsTab) getActivity()).setWrongCountry(FlashCardFragment.this.mCountry.Id);
				setAnswer(true);
			}
		});

		// Both limits come from the app for the current orientation, so a rotation that recreates
		// the view gets new ones; setQuestionImage uses them as maximum width and height.
		final int flagSize = ((GeoWhizApp) getActivity().getApplication()).getFlagSize(getResources().getConfiguration().orientation);
		final int locSize = ((GeoWhizApp) getActivity().getApplication()).getLocSize(getResources().getConfiguration().orientation);
		// If pos matches none of the cases, the question, image and answer keep their layout
		// defaults.
		final int pos = AppHelper.find(Constants.cards, this.mCard);
		String countryStr = this.mCountry.countryName;
		// In some cases (like Us/USA) main name and official near identical. In some (Malta, theyre different)
		if (!this.mCountry.countryName.equals(this.mCountry.officialName)) {
			// For countryName "A" and officialName "Republic of A", countryStr becomes "A
			// (Republic of A) ", trailing space included.
			countryStr = countryStr + " (" + this.mCountry.officialName + ") ";
		}

		String qStr = "";
		String subText = "";

		switch (pos) {
		case Constants.POS_CAPITALS: // Capital City
			qStr = "What is the capital city of " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(this.mCountry.capitalCity);
			subText = "<b>Capital Co-ordinates: </b>" + AppHelper.getCoordinates(this.mCountry.capitalCoordinates);
			// The sub text is HTML, so the bold label renders in the WebView.
			this.answerSubText.loadData(subText, "text/html", "UTF-8");
			break;
		case Constants.POS_FLAGS:
			qStr = "This is the flag for which country? ";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(countryStr);
			subText = "<b>Flag Information: </b>" + this.mCountry.flagInformation;
			this.answerSubText.loadData(subText, "text/html", "UTF-8");
			break;
		case Constants.POS_MAPS:
			qStr = "Which country does the map show? ";
			this.question.setText(qStr);
			setQuestionImage("locations", locSize, locSize);
			subText = "<b>Location: </b>" + this.mCountry.location;
			this.answerSubText.loadData(subText, "text/html", "UTF-8");
			this.answer.setText(countryStr);
			break;
		case Constants.POS_NATIONAL_ANTHEM:
			qStr = "What is the national anthem of " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(this.mCountry.nationalAnthem);
			// These card types have no extra detail, so the sub text view is hidden from the
			// start.
			this.answerSubText.setVisibility(View.GONE);
			break;
		case Constants.POS_AREA:
			qStr = "What is the total area for " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("locations", locSize, locSize);
			this.answer.setText(this.mCountry.totalArea);
			this.answerSubText.setVisibility(View.GONE);
			break;
		case Constants.POS_CURRENCY:
			qStr = "What is the currency for " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(this.mCountry.currency);
			this.answerSubText.setVisibility(View.GONE);
			break;
		case Constants.POS_INTERNET_CC:
			qStr = "What is the internet code for " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(this.mCountry.internetCountryCode);
			this.answerSubText.setVisibility(View.GONE);
			break;
		case Constants.POS_PHONE_CC:
			qStr = "What is the phone code for " + countryStr + "?";
			this.question.setText(qStr);
			setQuestionImage("flags", flagSize, flagSize);
			this.answer.setText(this.mCountry.phoneCountryCode);
			this.answerSubText.setVisibility(View.GONE);
			break;
		}

		// Cards already marked show their answer without the marking buttons
		if (((FlashCardsTab) getActivity()).isFlashCardMarked(this.mCountry.Id)) {
			// showAnswer reveals everything, then setAnswer(false) hides the marking buttons again
			// without saving the position or advancing.
			showAnswer();
			setAnswer(false);
		} else {
			// Unmarked cards start with only the question and the show button visible.
			setVisiblity();
		}

		return vg;
	}

	/**
	 * Loads the GIF named from the country's fileName out of the given asset folder, "flags" or
	 * "locations". An IOException such as a missing file is printed and the image stays as the
	 * layout set it; the stream is closed in every case, and the size limits apply either way.
	 */
	private void setQuestionImage(String whichImage, int maxHeight, int maxWidth) {

		final AssetManager mngr = getActivity().getBaseContext().getAssets();
		InputStream bitmap = null;

		try {
			final String fileName = whichImage + "/" + AppHelper.getGIFFileName(this.mCountry.fileName);
			bitmap = mngr.open(fileName);

			final Bitmap bit = BitmapFactory.decodeStream(bitmap);
			this.questionImage.setImageBitmap(bit);
		} catch (final IOException e1) {

			e1.printStackTrace();
		} finally {
			try {
				if (bitmap != null) {
					bitmap.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		// Fit the image within the given maximum width and height
		this.questionImage.setAdjustViewBounds(true);
		// These limits take effect because adjustViewBounds was turned on just before;
		// CENTER_INSIDE then shrinks a larger bitmap to fit, keeping its aspect ratio, and leaves
		// a smaller one at its own size.
		this.questionImage.setMaxWidth(maxWidth);
		this.questionImage.setMaxHeight(maxHeight);
		this.questionImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}

	/**
	 * Question state; showAnswer sets the same five views to the opposite visibility.
	 */
	private void setVisiblity() {
		this.answer.setVisibility(View.GONE);
		this.answerSubText.setVisibility(View.GONE);
		this.correctImage.setVisibility(View.GONE);
		this.wrongImage.setVisibility(View.GONE);
		this.showImage.setVisibility(View.VISIBLE);
	}

	private void showAnswer() {
		this.answer.setVisibility(View.VISIBLE);
		this.answerSubText.setVisibility(View.VISIBLE);
		this.correctImage.setVisibility(View.VISIBLE);
		this.wrongImage.setVisibility(View.VISIBLE);
		this.showImage.setVisibility(View.GONE);
	}

	/**
	 * Held as a field and posted with a delay by setAnswer.
	 */
	private Runnable	mAdvancePager	= new Runnable() {

											@Override
											public void run() {
												// A false return means there is no next card, so the
												// session ends with the stats dialog. Does nothing once
												// the card has left its screen.
												if (getActivity() != null && !((FlashCardsTab) getActivity()).setNextFragment()) { // If you cant set next card
													((FlashCardsTab) getActivity()).showStatsDialog(); // show stats
																										// dialog
												}
											}
										};

	/**
	 * true comes from the correct and wrong buttons: the position is saved first, then the advance
	 * runs 500 ms later, leaving the card on screen with its buttons hidden until the pager moves.
	 * false is used when redrawing an already marked card and only hides the buttons.
	 */
	private void setAnswer(boolean buttonAction) {
		this.correctImage.setVisibility(View.GONE);
		this.wrongImage.setVisibility(View.GONE);

		if (buttonAction) {
			((FlashCardsTab) getActivity()).saveCurrentFragmentPos();

			final Handler myHandler = new Handler();
			// The Handler is created on the thread running the click, the main thread, so the
			// Runnable also runs there and can touch the activity's views.
			myHandler.postDelayed(this.mAdvancePager, 500L);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the fragment is recreated (such as from screen rotate), restore the country and card saved by onSaveInstanceState().
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COUNTRY)) {
			// getParcelable rebuilds the country through CountryVO's Parcel constructor, which
			// parses the list strings and derives fileName again.
			this.mCountry = savedInstanceState.getParcelable(KEY_COUNTRY);
			this.mCard = savedInstanceState.getString(KEY_CARD);
		}
	}

	/**
	 * Returns the card built by getFlashCard, which inflates through the activity's own inflater
	 * with no parent.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Display the layout
		return getFlashCard(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// mCountry is written by CountryVO.writeToParcel, so only its stored strings go into the
		// Bundle.
		outState.putParcelable(KEY_COUNTRY, this.mCountry);
		outState.putString(KEY_CARD, this.mCard);
	}



}
