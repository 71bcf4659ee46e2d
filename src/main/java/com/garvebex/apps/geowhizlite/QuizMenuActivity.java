/*
 * Presents the quiz setup screen: a continent gallery, a subject multi-select dialog, and spinners
 * for quiz type, question count and time. onCreate restores choices from the saved instance state,
 * or else from the "quiz" SharedPreferences. start_quiz writes them back to those preferences and
 * launches QuizCardsTab with the matching Intent extras. Spinners are stored by position, and
 * subjects are stored in preferences joined with ":" and split on ":" when read.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvebex.ui.adapters.ContinentAdapter;
import com.garvebex.utils.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class QuizMenuActivity extends Activity {
	private static final String TAG = "QuizMenuActivity";

	//GUI Elements
	Gallery mContinentGallery;
	Button startQuizButton;
	ImageView mHomeButton;
	TextView mSearchLabel;
	ImageView mSelectSubButton;
	RelativeLayout selectSubjectRL;
	TextView mSelectedSubjectText;
	Spinner spinnerQuizType;
	Spinner spinnerQuizNumber;
	Spinner spinnerQuizTime;

	//Data variables
	ArrayList<String> continentsList;
	CountryInfoLookupService cinfo;
	String searchString = null;
	/**
	 * Holds subject names from Constants.cards in the order they were checked. The dialog listener
	 * changes it in place, and it is passed unchanged to the quiz.
	 */
	protected ArrayList<String> selectedSubjects = new ArrayList<String>();

	private SharedPreferences prefs;
	private Context mCtx;
	int selectedQuizType;
	int selectedQuizTime;
	int selectedQuizNumber = 0;
	int selectedContinent;
	String mSelectedContinent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		if(((GeoWhizApp)getApplication()).isScreenLarge()){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}else{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		mCtx = getApplicationContext();
		prefs = mCtx.getSharedPreferences("quiz", Context.MODE_PRIVATE);
		cinfo = CountryInfoLookupService.getInstance(getBaseContext());
		continentsList = new ArrayList<String>(Arrays.asList(Constants.continents));
		// The extra entry is the same label QuizCardsTab compares against before looking up all
		// countries.
		continentsList.add("All Continents");
		
		if(savedInstanceState!=null && savedInstanceState.containsKey("prefQuizContinent")){
			mSelectedContinent = savedInstanceState.getString("prefQuizContinent");
			selectedSubjects = savedInstanceState.getStringArrayList("prefQuizCards");
			// The gallery's own list is searched, so the appended "All Continents" entry is found.
			selectedContinent = continentsList.indexOf(mSelectedContinent);
			selectedQuizType = savedInstanceState.getInt("prefQuizType");
			selectedQuizTime = savedInstanceState.getInt("prefQuizTime");
			selectedQuizNumber = savedInstanceState.getInt("prefQuizNumber");
		}else{	
			mSelectedContinent = prefs.getString("prefQuizContinent", Constants.continents[0]);
			selectedContinent = continentsList.indexOf(mSelectedContinent);
			String tempSubjects = prefs.getString("prefQuizCards", null);
			if (tempSubjects != null) {
				// Splitting on ":" reverses the join done in start_quiz; for example "A:B" becomes
				// [A, B].
				selectedSubjects = new ArrayList<String>(Arrays.asList(tempSubjects.split(":")));
			}
			selectedQuizType = prefs.getInt("prefQuizType", 0);
			selectedQuizTime = prefs.getInt("prefQuizTime", 0);
			selectedQuizNumber = prefs.getInt("prefQuizNumber", 0);			
		}

		// A stored continent that is no longer in the list gives index -1, so the first continent
		// is used instead.
		if(selectedContinent<0){
			selectedContinent = 0;
			mSelectedContinent = Constants.continents[selectedContinent];
		}	

		setContentView(R.layout.quiz_menu);
		setupQuizMenuScreen();
	}
	
	
	private void setupQuizMenuScreen(){

		spinnerQuizType = (Spinner) findViewById(R.id.spinnerQuizType);
		spinnerQuizNumber = (Spinner)findViewById(R.id.spinnerQuizCount);
		spinnerQuizTime = (Spinner)findViewById(R.id.spinnerQuizTime);

		ArrayAdapter<String> adapterQuizType = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item, Constants.quizType); 
		ArrayAdapter<String> adapterQuestionNumber = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item, Constants.questionNumber); 
		ArrayAdapter<String> adapterQuizTime = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item, Constants.quizTime); 

		adapterQuizType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterQuestionNumber.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterQuizTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerQuizType.setAdapter(adapterQuizType);
		spinnerQuizNumber.setAdapter(adapterQuestionNumber);
		spinnerQuizTime.setAdapter(adapterQuizTime);

		selectSubjectRL = (RelativeLayout)findViewById(R.id.subject_select_rl);
		mSelectSubButton = (ImageView)findViewById(R.id.selectSubjectsButton);

		mSelectSubButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {				
				showSelectSubjectsDialog();
			}
		});	
		startQuizButton = (Button)findViewById(R.id.StartQuizButton);
		// Starts disabled. The onChangeSelectedSubjects call at the end of setup enables it once a
		// continent and at least one subject are known.
		startQuizButton.setEnabled(false);
		startQuizButton.setOnClickListener(quizconfigure_listener);

		mSearchLabel = (TextView)findViewById(R.id.label_searchstring);
		mSelectedSubjectText = (TextView)findViewById(R.id.cards_selection);
		selectSubjectRL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {				
				showSelectSubjectsDialog();
			}
		});


		mHomeButton = (ImageView)findViewById(R.id.homeButton);
		mHomeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {				
				finish();
			}
		});

		mContinentGallery = (Gallery) findViewById(R.id.continent_gallery);

		mContinentGallery.setSpacing(2);
		mContinentGallery.setAdapter(new ContinentAdapter(this, continentsList));
		mContinentGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,  View view, int position, long id) {
				selectedContinent = position;
				setSearchLabel();
				enableStartQuiz();
			}
		});
		
		// Applies the restored gallery position and spinner positions. The gallery's click
		// listener does not run here, so setSearchLabel is called below to load mSelectedContinent
		// from that position.
		mContinentGallery.setSelection(selectedContinent);
		spinnerQuizType.setSelection(selectedQuizType);
		spinnerQuizTime.setSelection(selectedQuizTime);
		spinnerQuizNumber.setSelection(selectedQuizNumber);
		setSearchLabel();		
		onChangeSelectedSubjects();
	}

	/**
	 * Utility method to set the status as Search String
	 */
	private void setSearchLabel() {
		// Reads the continent name from the gallery adapter at the selected position, so
		// mSelectedContinent always matches the list, including the appended "All Continents".
		mSelectedContinent = (String) mContinentGallery.getAdapter().
				getItem(selectedContinent);
		searchString = "Selected Continent: " + mSelectedContinent;
		mSearchLabel.setText(searchString);
	}

	private void enableStartQuiz(){
		// Start stays disabled while no subject is chosen or the continent name is missing or
		// empty.
		if(selectedSubjects.isEmpty() || mSelectedContinent == null || mSelectedContinent.length() <= 0){
			startQuizButton.setEnabled(false);
		}else{
			startQuizButton.setEnabled(true);
		}
	}

	protected void onChangeSelectedSubjects() {
		if (!selectedSubjects.isEmpty()){
			StringBuilder stringBuilder = new StringBuilder();
			for(String subject : selectedSubjects){
				// Each subject is followed by a comma, so [A, B] is shown as "A,B," with a
				// trailing comma.
				stringBuilder.append(subject+",");
			}
			mSelectedSubjectText.setText(stringBuilder.toString());
		}else{
			mSelectedSubjectText.setText(R.string.prompt_select_subject);
		}
		enableStartQuiz();
	}

	protected void showSelectSubjectsDialog() {

		boolean[] checkedSubjects = new boolean[Constants.cards.length];
		int count = Constants.cards.length;


		for (int i = 0; i < count; i++){
			// Pre-checks each Constants.cards entry that is already selected, by matching the
			// name.
			checkedSubjects[i] = selectedSubjects.contains(Constants.cards[i]); 
		}

		// Each check or uncheck updates selectedSubjects, the label and the start button right
		// away. The OK button only closes the dialog.
		DialogInterface.OnMultiChoiceClickListener subjectsDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				if(isChecked){
					selectedSubjects.add(Constants.cards[which]);
				}else{
					selectedSubjects.remove(Constants.cards[which]);
				}
				onChangeSelectedSubjects();
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(QuizMenuActivity.this);
		builder.setTitle("Select Subjects for Quiz");
		builder.setMultiChoiceItems(Constants.cards, checkedSubjects, subjectsDialogListener);
		builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void start_quiz() {
		AppHelper.editPreference(prefs, "prefQuizContinent", mSelectedContinent);
		// Subjects are persisted joined with ":" to match the split in onCreate. Type, time and
		// count are saved as spinner positions, not values.
		AppHelper.editPreference(prefs, "prefQuizCards",AppHelper.join(selectedSubjects, ":"));
		AppHelper.editPreference(prefs, "prefQuizType", spinnerQuizType.getSelectedItemPosition() );
		AppHelper.editPreference(prefs, "prefQuizTime", spinnerQuizTime.getSelectedItemPosition() );
		AppHelper.editPreference(prefs, "prefQuizNumber", spinnerQuizNumber.getSelectedItemPosition() );

		Intent newIntent = new Intent(mCtx, QuizCardsTab.class);
		newIntent.putExtra("continent", mSelectedContinent);
		newIntent.putStringArrayListExtra("card", selectedSubjects);
		newIntent.putExtra("quiztype", spinnerQuizType.getSelectedItemPosition());
		// Time and question count are sent as values looked up at the spinner positions in
		// Constants.quizTimeValues and Constants.questionNumberValues. QuizCardsTab treats the
		// time as seconds.
		newIntent.putExtra("quiztime", Constants.quizTimeValues[spinnerQuizTime.getSelectedItemPosition()]);
		newIntent.putExtra("questionnumber", Constants.questionNumberValues[spinnerQuizNumber.getSelectedItemPosition()]);
		startActivityForResult(newIntent, 0);
	}

	View.OnClickListener quizconfigure_listener = new View.OnClickListener() {
		public void onClick(View v) {
			// Both branches call start_quiz, so any view using this listener starts the quiz.
			if ( v.getId() == R.id.StartQuizButton ) {
				start_quiz();
			} else {
				start_quiz();
			}
		}
	};
	
    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys match the restore branch in onCreate. Spinner positions are read from the
		// widgets, so the saved values reflect the current screen rather than the fields loaded at
		// start.
		outState.putString("prefQuizContinent", mSelectedContinent);
		outState.putStringArrayList("prefQuizCards", selectedSubjects);
		outState.putInt("prefQuizType", spinnerQuizType.getSelectedItemPosition());
		outState.putInt("prefQuizTime", spinnerQuizTime.getSelectedItemPosition());
		outState.putInt("prefQuizNumber", spinnerQuizNumber.getSelectedItemPosition());
	}

}
