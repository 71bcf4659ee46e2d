/*
 * Builds and runs one quiz card that asks a question about a country, taken from the lookup
 * service, in multiple-choice, true/false or fill-in-the-blank form. onCreateView gets the lookup
 * service and calls getQuestionCard. That method loads or restores the card data, inflates the
 * layout for the quiz type, writes the question text and image, and wires the answer controls.
 * Each answer control sets responseOption and calls showAnswer, which compares it with
 * answerOption, reports the result to the hosting QuizCardsTab and moves on to the next card. The
 * answer, the slot it sits in and the user's response are saved in onSaveInstanceState and read
 * back in onCreate and setupFragmentData.
 */
package com.garvebex.apps.geowhizlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class QuizCardFragment extends Fragment {
	/**
	 * Bundle keys shared by onSaveInstanceState, onCreate and setupFragmentData; the presence of
	 * KEY_COUNTRY is the test for a saved card.
	 */
	private static final String KEY_ANSWER = "QuizCardFragment:answer";
	private static final String KEY_RESPONSE = "QuizCardFragment:response";
	private static final String KEY_COUNTRY = "QuizCardFragment:Country";
	private static final String KEY_QUESTION = "QuizCardFragment:Question";
	private static final String KEY_ANSWER_OPTION = "QuizCardFragment:answerOption";
	private static final String KEY_RESPONSE_OPTION = "QuizCardFragment:responseOption";
	private ImageView questionImage;
	private TextView question;
	private TextView ansAText;
	private TextView ansBText;
	private TextView ansCText;
	private TextView ansDText;
	private TextView selAnswer;
	private ImageView imageThumb;
	private LinearLayout optsLayout;
	private RelativeLayout ansALayout;
	private RelativeLayout ansBLayout;
	private RelativeLayout ansCLayout;
	private RelativeLayout ansDLayout;
	private RelativeLayout trueLayout;
	private RelativeLayout falseLayout;
	private EditText responseText;
	private Button submitAnsButton;
	private CountryVO mCountry;
	private QuestionVO mQuestion;
	/**
	 * Text typed in fill-in-the-blank mode; a freshly built card sets it to the empty string.
	 */
	private String response;
	private String answer;
	/**
	 * The user's pick, as OPT_A to OPT_D, OPT_TRUE or OPT_FALSE; setupFragmentData sets -1 on a
	 * fresh card to mark no pick yet.
	 */
	int responseOption;
	/**
	 * The slot that holds the correct answer (OPT_A to OPT_D), or whether the true/false statement
	 * is true; fill-in-the-blank always uses OPT_TRUE.
	 */
	private int answerOption;
	/**
	 * Position of the question's subject in Constants.cards; it selects both the answer field of
	 * mCountry and the question wording.
	 */
	private int indexSubjectType;
	/**
	 * Set in onCreateView before getQuestionCard runs, because fresh data and option lists both
	 * come from it.
	 */
	CountryInfoLookupService  lookupService;

	/**
	 * Only an IME_NULL action with a key-down event submits, so the key-up of the same press does
	 * not score the answer a second time. Returning true consumes every editor action, matched or
	 * not.
	 */
	TextView.OnEditorActionListener editTextListener = new TextView.OnEditorActionListener() {
		public boolean onEditorAction(TextView v, int action, KeyEvent event) {
			if ((action == EditorInfo.IME_NULL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
				setTextResponse();
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(responseText.getWindowToken(), 0);
			}
			return true;
		}
	};
	
	
	/**
	 * The question is stored in a field, not in fragment arguments, so after the system recreates
	 * the card mQuestion comes only from the state restored in onCreate.
	 */
	public static QuizCardFragment newInstance(QuestionVO question)
	{
		QuizCardFragment f = new QuizCardFragment();
		f.mQuestion = question;
		return f;
	}

	/**
	 * Any quiz type not listed keeps the multiple-choice layout.
	 */
	private int selectLayout() {
		// Determine layout based on the type of question
		int retVal = R.layout.question_multichoice;  // set default
		switch (mQuestion.getQuizType()) {
		case Constants.POS_TRUE_FALSE:
			retVal = R.layout.question_truefalse;
			break;
		case Constants.POS_FILL_BLANKS:
			retVal = R.layout.question_anstext;
			break;
		case Constants.POS_MULTIPLE_CHOICE:
			retVal = R.layout.question_multichoice;
			break;
		}
		return retVal;
	}
	
	/**
	 * Wires only the controls of the current quiz type. Choice controls store their option in
	 * responseOption before showAnswer(true) scores it; the fill-in-the-blank button goes through
	 * setTextResponse, which derives the option from the typed text.
	 */
	private void setupActionButtons() {
		switch (mQuestion.getQuizType())
		{
		case Constants.POS_TRUE_FALSE:
			trueLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					responseOption = Constants.OPT_TRUE;
					showAnswer(true);
				}
			});
			falseLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					responseOption = Constants.OPT_FALSE;
					showAnswer(true);
				}
			});
			break;
		case Constants.POS_FILL_BLANKS:
			submitAnsButton.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					setTextResponse();
				}
			});
			break;
		case Constants.POS_MULTIPLE_CHOICE:
			ansALayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// Action for the 'Ans A'
					responseOption = Constants.OPT_A;
					showAnswer(true);
				}
			});

			ansBLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// Action for the 'Ans B'
					responseOption = Constants.OPT_B;
					showAnswer(true);
				}
			});

			ansCLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// Action for the 'Ans C'
					responseOption = Constants.OPT_C;
					showAnswer(true);
				}
			});

			ansDLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// Action for the 'Ans D'
					responseOption = Constants.OPT_D;
					showAnswer(true);
				}
			});
		}
	}
	
	/**
	 * With answerOption 1 the sentence ends in the real answer, so "True" (responseOption 1)
	 * scores. With answerOption 2 it ends in one distractor, and "False" (responseOption 2) scores.
	 */
	private void setupTrueFalse(String qStr, String col) {
		// A true statement is finished with the real answer, so pressing True (OPT_TRUE) matches
		// answerOption.
		if (answerOption == Constants.OPT_TRUE)
		{
			qStr += answer;
			question.setText(qStr);
		}
		else
		{
			// options.get(0) needs the lookup to return at least one value for this column and
			// continent.
			ArrayList<String> options = lookupService.getOptionsforColumn(col, answer, mQuestion.getContinent(), 1);
			qStr += options.get(0);
			question.setText(qStr);
		}
		setupActionButtons();
	}
	
	private void setupMultipleChoice(String col)	
	{
		// Asks for three values to fill the three slots not holding the answer; optionSize comes
		// from the app and is passed to AppHelper.ellipsize with every option text.
		ArrayList<String> options = lookupService.getOptionsforColumn(col, answer, mQuestion.getContinent(), 3);
		int optionSize = ((GeoWhizApp) getActivity().getApplication()).getOptionTextSize();
		// Places the answer in the slot named by answerOption. For example, with OPT_C the slots
		// A, B and D get options 2, 1 and 0, and C gets the answer.
		switch (answerOption) {
		case Constants.OPT_A:
			ansAText.setText(AppHelper.ellipsize(answer, optionSize));
			ansBText.setText(AppHelper.ellipsize(options.get(0), optionSize));
			ansCText.setText(AppHelper.ellipsize(options.get(1), optionSize));
			ansDText.setText(AppHelper.ellipsize(options.get(2), optionSize));
			break;
		case Constants.OPT_B:
			ansAText.setText(AppHelper.ellipsize(options.get(0), optionSize));
			ansBText.setText(AppHelper.ellipsize(answer, optionSize));
			ansCText.setText(AppHelper.ellipsize(options.get(1), optionSize));
			ansDText.setText(AppHelper.ellipsize(options.get(2), optionSize));
			break;
		case Constants.OPT_C:
			ansAText.setText(AppHelper.ellipsize(options.get(2), optionSize));
			ansBText.setText(AppHelper.ellipsize(options.get(1), optionSize));
			ansCText.setText(AppHelper.ellipsize(answer, optionSize));
			ansDText.setText(AppHelper.ellipsize(options.get(0), optionSize));
			break;
		case Constants.OPT_D:
			ansAText.setText(AppHelper.ellipsize(options.get(0), optionSize));
			ansBText.setText(AppHelper.ellipsize(options.get(1), optionSize));
			ansCText.setText(AppHelper.ellipsize(options.get(2), optionSize));
			ansDText.setText(AppHelper.ellipsize(answer, optionSize));
			break;
		}
		setupActionButtons();
	}
	
	/**
	 * The text field is cleared on every build, so typed text is not shown again after recreation
	 * even though response is saved.
	 */
	private void setupFillBlank() {
		responseText.setText("");
		responseText.setOnEditorActionListener(editTextListener);
		setupActionButtons();
	}
	
	/**
	 * Multiple choice and fill-in-the-blank show qStr as a question; true/false passes altQStr, a
	 * statement prefix that setupTrueFalse completes. The correct-answer line stays hidden until
	 * showAnswer.
	 */
	private void setupQuestionData(String qStr, String altQStr, String imageType, int height, int width, String colName)	{	
		setQuestionImage(imageType, height, width);
		selAnswer.setVisibility(View.GONE);
		if (mQuestion.getQuizType() == Constants.POS_MULTIPLE_CHOICE) {
			question.setText(qStr);
			setupMultipleChoice(colName);
		} else if (mQuestion.getQuizType() == Constants.POS_FILL_BLANKS) {
			question.setText(qStr);
			setupFillBlank();
		} else if (mQuestion.getQuizType() == Constants.POS_TRUE_FALSE) {
			setupTrueFalse(altQStr, colName);
		}
		
	}
	
	/**
	 * Either restores the saved card or builds a new one: the answer is read from the mCountry
	 * field matching the subject, and answerOption is drawn at random for choice types.
	 */
	private void setupFragmentData(Bundle savedInstanceState) {
		// Computed before any restore, from the mQuestion set by newInstance or by onCreate.
		indexSubjectType = AppHelper.find(Constants.cards, mQuestion.getSubjectType());
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COUNTRY)) {
			mCountry = savedInstanceState.getParcelable(KEY_COUNTRY);
			mQuestion = savedInstanceState.getParcelable(KEY_QUESTION);
			answerOption = savedInstanceState.getInt(KEY_ANSWER_OPTION);
			responseOption = savedInstanceState.getInt(KEY_RESPONSE_OPTION);
			answer = savedInstanceState.getString(KEY_ANSWER);
			response = savedInstanceState.getString(KEY_RESPONSE);
		} else {
			response = "";
			// -1 matches no option, so an unanswered card cannot score.
			responseOption = -1;
			mCountry = lookupService.getInformationForCountryId(mQuestion.getCountryId());
			switch (indexSubjectType) {
			case Constants.POS_CAPITALS:
				answer = mCountry.capitalCity;
				break;
			case Constants.POS_FLAGS:
				answer = mCountry.countryName;
				break;
			case Constants.POS_MAPS:
				answer = mCountry.countryName;
				break;
			case Constants.POS_NATIONAL_ANTHEM:
				answer = mCountry.nationalAnthem;
				break;
			case Constants.POS_AREA:
				answer = mCountry.totalArea;
				break;
			case Constants.POS_CURRENCY:
				answer = mCountry.currency;
				break;
			case Constants.POS_INTERNET_CC:
				answer = mCountry.internetCountryCode;
				break;
			case Constants.POS_PHONE_CC:
				answer = mCountry.phoneCountryCode;
				break;
			}

			switch (mQuestion.getQuizType())
			{
			case Constants.POS_MULTIPLE_CHOICE:
				answerOption = AppHelper.getRandom(Constants.OPT_A, Constants.OPT_D);
				break;
			case Constants.POS_TRUE_FALSE:
				answerOption = AppHelper.getRandom(Constants.OPT_TRUE, Constants.OPT_FALSE);
				break;
			case Constants.POS_FILL_BLANKS:
				// Fill-in-the-blank uses OPT_TRUE because setTextResponse maps a matching text to
				// OPT_TRUE, which then equals answerOption.
				answerOption = Constants.OPT_TRUE;				
			}
		}
	}
	
	/**
	 * Fills in the country name and adds the official name when it differs, e.g. "France" and
	 * "French Republic" give "France (French Republic) ". Each subject then picks question text,
	 * statement prefix, image folder, image size by orientation, and the column name used to look
	 * up alternatives.
	 */
	private void setupQuestion() {
		String countryStr = mCountry.countryName;
		if (!mCountry.countryName.equals(mCountry.officialName))
			countryStr += " (" + mCountry.officialName + ") ";
		int flagSize = ((GeoWhizApp) getActivity().getApplication()).getFlagSize(
						getResources().getConfiguration().orientation);
		int locSize = ((GeoWhizApp) getActivity().getApplication()).getLocSize(
					getResources().getConfiguration().orientation);
		String qStr = "";
		String altQStr = "";
		switch (indexSubjectType) {
		case Constants.POS_CAPITALS:
			qStr = "What is the capital of " + countryStr + "?";
			altQStr = "The capital city for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "Capital_City");
			break;
		case Constants.POS_FLAGS:
			qStr = "This is the flag of which country? ";
			altQStr = "The flag belongs to the country - ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "Country");
			break;
		case Constants.POS_MAPS:
			qStr = "Which country does the map show? ";
			altQStr = "The highlighted country in the map is ";
			setupQuestionData(qStr, altQStr, "locations", locSize, locSize, "Country");
			break;
		case Constants.POS_NATIONAL_ANTHEM:
			qStr = "What is the national anthem of " + countryStr + "?";
			altQStr = "The national anthem for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "National_anthem");
			break;
		case Constants.POS_AREA:
			qStr = "What is the total area for " + countryStr + "?";
			altQStr = "The total area for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "locations", locSize, locSize, "Total_Area");
			break;
		case Constants.POS_CURRENCY:
			qStr = "What is the currency for " + countryStr + "?";
			altQStr = "The currency for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "Currency");
			break;
		case Constants.POS_INTERNET_CC:
			qStr = "What is the internet code for " + countryStr + "?";
			altQStr = "The internet code for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "Internet_country_code");
			break;
		case Constants.POS_PHONE_CC:
			qStr = "What is the phone code for " + countryStr + "?";
			altQStr = "The phone dialing code for the country - " + countryStr + " is ";
			setupQuestionData(qStr, altQStr, "flags", flagSize, flagSize, "Phone_country_code");
			break;
		}
	}


	/**
	 * One comparison serves every quiz type, since text responses are also mapped to OPT_TRUE or
	 * OPT_FALSE.
	 */
	private boolean checkChoiceResponse() {
		return responseOption == answerOption;
	}

	/**
	 * Inflates with no parent and looks up the views of every layout type in one place. The result
	 * icon stays hidden until showAnswer.
	 */
	private ViewGroup setupLayoutElements() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
		ViewGroup view = (ViewGroup)inflater.inflate(selectLayout(), null);
		questionImage = (ImageView) view.findViewById(R.id.question_img);
		question = (TextView) view.findViewById(R.id.question);
		ansAText = (TextView) view.findViewById(R.id.ans_a_text);
		ansBText = (TextView) view.findViewById(R.id.ans_b_text);
		ansCText = (TextView) view.findViewById(R.id.ans_c_text);
		ansDText = (TextView) view.findViewById(R.id.ans_d_text);
		selAnswer = (TextView) view.findViewById(R.id.sel_answer);
		imageThumb = (ImageView) view.findViewById(R.id.thumbs_img);
		responseText = (EditText) view.findViewById(R.id.response);
		submitAnsButton = (Button) view.findViewById(R.id.SubmitAnswerButton);
		optsLayout = (LinearLayout) view.findViewById(R.id.options_layout);
		ansALayout = (RelativeLayout) view.findViewById(R.id.ans_a_rl);
		ansBLayout = (RelativeLayout) view.findViewById(R.id.ans_b_rl);
		ansCLayout = (RelativeLayout) view.findViewById(R.id.ans_c_rl);
		ansDLayout = (RelativeLayout) view.findViewById(R.id.ans_d_rl);		
		trueLayout = (RelativeLayout) view.findViewById(R.id.ans_true_rl);				
		falseLayout = (RelativeLayout) view.findViewById(R.id.ans_false_rl);		
		imageThumb.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Data must be loaded before the layout is chosen and the question built, since selectLayout
	 * reads mQuestion and setupQuestion reads mCountry. A card shown again after the quiz ends, or
	 * after it was already answered, gets showAnswer(false), which displays the earlier result
	 * without scoring again.
	 */
	private View getQuestionCard(Bundle savedInstanceState) {
		setupFragmentData(savedInstanceState);
		ViewGroup view = setupLayoutElements();
		setupQuestion();
		// The hosting activity must be a QuizCardsTab; question ids are passed to it as strings.
		if (((QuizCardsTab) getActivity()).isQuizOver || ((QuizCardsTab) getActivity()).isQuestionAttempted(""+mQuestion.getId()))
			showAnswer(false);
		return view;
	}

	/**
	 * Compares without regard to case, so "paris" against "Paris" sets OPT_TRUE; any other text
	 * sets OPT_FALSE. The result is scored right away.
	 */
	private void setTextResponse()	{
		response = responseText.getText().toString();
		if (response != null && response.toLowerCase().equals(answer.toLowerCase())) {
			responseOption = Constants.OPT_TRUE;
		} else
			responseOption = Constants.OPT_FALSE;					
		showAnswer(true);
	}
	
	/**
	 * Loads the image from assets at folder + "/" + the GIF name that AppHelper derives from
	 * mCountry.fileName. When opening fails, the stack trace is printed, the image is left unset
	 * and the size limits below are still applied. The finally block closes the stream on both
	 * paths.
	 */
	private void setQuestionImage(String whichImage, int maxHeight, int maxWidth) {
		AssetManager assets = getActivity().getBaseContext().getAssets();
		InputStream ims = null;
		try {
			String fileName = whichImage + "/"+ AppHelper.getGIFFileName(mCountry.fileName);
			ims = assets.open(fileName);
			Bitmap bit = BitmapFactory.decodeStream(ims);
			questionImage.setImageBitmap(bit);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Setting the size of the image, fitting it within the center of the view
		questionImage.setAdjustViewBounds(true);
		questionImage.setMaxWidth(maxWidth);
		questionImage.setMaxHeight(maxHeight);
		questionImage.setScaleType(ScaleType.CENTER_INSIDE);
	}

	/**
	 * With buttonAction true the user has just answered: the result is reported to the host, the
	 * stats dialog is shown if the quiz is over, and a move to the next card is scheduled. With
	 * false the card only shows the earlier outcome recorded by the host.
	 */
	public void showAnswer(boolean buttonAction) {
		// Hide the answer options
		optsLayout.setVisibility(View.GONE); 					
		selAnswer.setText("Correct Answer: "+answer);
		selAnswer.setVisibility(View.VISIBLE);
		if (buttonAction)	{
			if (checkChoiceResponse()) {					// Score only if this is not a refresh
				((QuizCardsTab)getActivity()).setCorrectQuestion(""+mQuestion.getId());
				imageThumb.setImageResource(R.drawable.thumbs_up);
			}
			else	{
				((QuizCardsTab)getActivity()).setWrongQuestion(""+mQuestion.getId());
				imageThumb.setImageResource(R.drawable.thumbs_down);
			}
			if (((QuizCardsTab) getActivity()).isQuizOver)
				((QuizCardsTab) getActivity()).showStatsDialog();
			// Moves on to the next card after half a second, as a flash card does.
			new Handler().postDelayed(mAdvancePager, 500L);
		}
		else	{
			if (((QuizCardsTab)getActivity()).correctQuestions.contains(""+mQuestion.getId())) {
				imageThumb.setImageResource(R.drawable.thumbs_up);
			}
			else if (((QuizCardsTab)getActivity()).wrongQuestions.contains(""+mQuestion.getId())) {
				imageThumb.setImageResource(R.drawable.thumbs_down);

			}
			else	{
				// Neither list holds the id, so the question was passed over without an answer.
				imageThumb.setImageResource(R.drawable.skipped);				
			}
		}
		imageThumb.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Restores the same values as setupFragmentData, so that mQuestion is set before
	 * setupFragmentData reads its subject type.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COUNTRY)) {
			mCountry = savedInstanceState.getParcelable(KEY_COUNTRY);
			mQuestion = savedInstanceState.getParcelable(KEY_QUESTION);
			answerOption = savedInstanceState.getInt(KEY_ANSWER_OPTION);
			responseOption = savedInstanceState.getInt(KEY_RESPONSE_OPTION);
			answer = savedInstanceState.getString(KEY_ANSWER);	
			response = savedInstanceState.getString(KEY_RESPONSE);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the application context, not the activity, to get the lookup service.
		lookupService = CountryInfoLookupService.getInstance(getActivity().getApplicationContext());
		return getQuestionCard(savedInstanceState);
	}
	
	/*
	 * Advances the ViewPager to the next card.
	 */
	private Runnable mAdvancePager = new Runnable() {
		// Posted by showAnswer 500 ms after an answer is scored.
		public void run() {
			// Does nothing once the card has left its screen.
			if (getActivity() != null)
				((QuizCardsTab)getActivity()).setNextFragment();
		}
	};
	
	/* Save the state of the card */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Also saves answerOption, so a rebuilt card keeps the answer in the same slot and keeps a
		// true/false statement true or false; a saved responseOption of -1 still marks the card
		// unanswered.
		super.onSaveInstanceState(outState);
		outState.putParcelable(KEY_COUNTRY, mCountry);
		outState.putParcelable(KEY_QUESTION, mQuestion);
		outState.putString(KEY_ANSWER, answer);
		outState.putString(KEY_RESPONSE, response);
		outState.putInt(KEY_ANSWER_OPTION, answerOption);
		outState.putInt(KEY_RESPONSE_OPTION, responseOption);
	}

}
