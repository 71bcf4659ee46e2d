/*
 * Runs a timed flash-card quiz. onCreate reads the settings from the launching Intent. It either
 * restores questions, answer lists, remaining time and the over flag from saved state, or draws a
 * fresh set of unique country/subject pairs. It then hands the questions to a QuizCardAdapter
 * behind a ViewPager. Card fragments report back through setCorrectQuestion and setWrongQuestion,
 * and either a full set of answers or the MyCount timer expiring sets isQuizOver. The timer is
 * cancelled in onPause and rebuilt in onResume from mMillisecondsLeft, which also goes into the
 * saved state.
 */
package com.garvebex.apps.geowhizlite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.garvebex.ui.widgets.PieItem;
import com.garvebex.ui.widgets.View_PieChart;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class QuizCardsTab extends BaseSampleActivity {
	private GoogleAnalyticsTracker tracker;
	CountryInfoLookupService lookupService;
	private AdView adView;

	ImageView backButton;
	ImageView statsButton;
	private static final String TAG = "QuizCardsTab";
	private static final String KEY_WRONGQUESTION = "QuizCardsTab:wrongQuestions";
	private static final String KEY_CORRECTQUESTION = "QuizCardsTab:correctQuestions";
	private static final String KEY_TIMELEFT = "QuizCardsTab:mMillisecondsLeft";
	private static final String KEY_ISQUIZOVER = "QuizCardsTab:isQuizOver";
	private static final String KEY_QUESTIONS = "QuizCardsTab:questions";
	public ArrayList<QuestionVO> questions;
	public String continent = Constants.continents[0];
	public ArrayList<String> selectedSubjects;
	public ArrayList<String> wrongQuestions;
	public ArrayList<String> correctQuestions;
	public int quizType;
	public int quizTime;
	public int questionNumber;
	TextView timer;
	MyCount counter;
	Dialog dialog;
	static final String ALL = "All Continents";
	/**
	 * Remaining quiz time in milliseconds. MyCount updates it on each tick, so it is the value a
	 * new timer resumes from after a pause.
	 */
	long mMillisecondsLeft = 0;
	public boolean isQuizOver = false;
	QuizCardAdapter mAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		if(isScreenLarge()){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}else{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		lookupService = CountryInfoLookupService.getInstance(getApplicationContext());
		selectedSubjects = new ArrayList<String>();

		Intent i = getIntent();
		continent = i.getStringExtra("continent");
		selectedSubjects = i.getStringArrayListExtra("card");
		quizType = i.getIntExtra("quiztype", 0);
		quizTime = i.getIntExtra("quiztime", 300);
		questionNumber = i.getIntExtra("questionnumber", 100);
		
		// Questions, answer lists, time and the over flag are restored only when a saved state
		// holds them; otherwise a fresh quiz starts.
		if(savedInstanceState!=null && savedInstanceState.containsKey(KEY_WRONGQUESTION)){
			questions = savedInstanceState.getParcelableArrayList(KEY_QUESTIONS);
			wrongQuestions  = savedInstanceState.getStringArrayList(KEY_WRONGQUESTION);
			correctQuestions  = savedInstanceState.getStringArrayList(KEY_CORRECTQUESTION);
			mMillisecondsLeft  = savedInstanceState.getLong(KEY_TIMELEFT);
			isQuizOver = savedInstanceState.getBoolean(KEY_ISQUIZOVER);
		}else{
			correctQuestions = new ArrayList<String>();
			wrongQuestions = new ArrayList<String>();
			// Converts the Intent's seconds to milliseconds; for example the default of 300 gives
			// 300000.
			mMillisecondsLeft = quizTime*1000;
			isQuizOver = false;
		}
		
		// The question list is built only when a continent is passed in and none was restored.
		if(continent!=null && questions==null){
			String lookupString = continent.trim();
			if(lookupString.equals(ALL)){
				lookupString = "__ALL__";
			}
			ArrayList<CountryVO> countries = lookupService.getAllInformationForContinent(lookupString);
			int numberofSubjects = selectedSubjects.size();
			int numberofCountries = countries.size();

			// The number of distinct country/subject pairs caps the request; for example 3
			// subjects and 50 countries allow 150, so a request for 200 becomes 150 while 100
			// stays 100.
			int maxQuestions = numberofSubjects * numberofCountries;

			if(questionNumber > maxQuestions){
				questionNumber = maxQuestions;
			}

			questions = new ArrayList<QuestionVO>();
			Random rand = new Random();
			// Maps each chosen pair key such as "7__2" to its question index, so the redraw loop
			// below never repeats a pair.
			HashMap<String, Integer> hm = new HashMap<String, Integer>();	
			for(int k = 0; k < questionNumber; k++){
				int countryIndex;
				int subjectIndex;
				String key;
				QuestionVO q = new QuestionVO();
				// Draws random pairs until an unused one comes up; the cap above ensures enough
				// unused pairs remain for every iteration.
				do{
					countryIndex = rand.nextInt(numberofCountries);
					subjectIndex = rand.nextInt(numberofSubjects);
					key = countryIndex+"__"+subjectIndex;
				}while(hm.containsKey(key));

				hm.put(key, k);
				q.setId(k);
				q.setCountryId(countries.get(countryIndex).Id);
				q.setSubjectType(selectedSubjects.get(subjectIndex));
				// Stores the possibly remapped lookup string, so "All Continents" is recorded as
				// "__ALL__".
				q.setContinent(lookupString);
				q.setQuizType(quizType);
				questions.add(q);
			}
		}
		setContentView(R.layout.quiz_tab);

		createAd();
		startSession();

		// The adapter receives the restored or freshly built list, so after a rotation the same
		// cards come back in the same order.
		mAdapter = new QuizCardAdapter(getSupportFragmentManager(), questions);

		timer = (TextView)findViewById(R.id.timer);
		backButton = (ImageView)findViewById(R.id.backButton);
		statsButton = (ImageView)findViewById(R.id.statsButton);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		statsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showStatsDialog();
			}
		});

		mPager = (ViewPager)findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);

	}
	
	/**
	 * The quiz is closing: destroy its ad and stop the analytics session.
	 */
	@Override
	protected void onDestroy() {
		destroyAd();
		stopSession();
		super.onDestroy();
	}

    private void startSession(){
        tracker = GoogleAnalyticsTracker.getInstance();
        // Starts an analytics session with a dispatch interval of 20 and records one page view for
        // the app id.
        tracker.startNewSession(PixConfig.getAnalyticsId(), 20, this);
        tracker.trackPageView(PixConfig.getAppID());
    }
    
    private void stopSession(){
        if(tracker!=null){
            tracker.stopSession();
        }
    }
    
	private void createAd(){
		// Builds a smart banner ad, attaches it inside the google_ad layout, and requests an ad
		// right away; onDestroy releases it through destroyAd.
		adView = new AdView(this, AdSize.SMART_BANNER, PixConfig.getAdId());
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.google_ad);
		layout.addView(adView);
        
        // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
	}

	private void destroyAd(){
		if(adView!=null)
			adView.destroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(KEY_WRONGQUESTION, wrongQuestions);
		outState.putStringArrayList(KEY_CORRECTQUESTION, correctQuestions);
		outState.putLong(KEY_TIMELEFT, mMillisecondsLeft);
		outState.putBoolean(KEY_ISQUIZOVER, isQuizOver);
		// The question list is saved as parcelables next to the answers and the time left, so
		// onCreate can restore the whole quiz instead of drawing a new one.
		outState.putParcelableArrayList(KEY_QUESTIONS, questions);
	}

	@Override
	public void onPause() {
		// Cancels the running timer. mMillisecondsLeft keeps its last tick value, for example
		// 123400, and onResume starts a new 123400 ms timer from it.
		if(mMillisecondsLeft>0 && counter!=null){
			counter.cancel();
		}
		super.onPause();
		Log.v("Pausing", String.format("Pausing with %d", mMillisecondsLeft));
		// Any open stats dialog is dismissed before the activity leaves the foreground.
		if(dialog!=null){
			dialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		Log.v("Resuming", String.format("Resuming with %d", mMillisecondsLeft));
		// With 500 ms or less left, neither a timer nor the quiz-over text is set here. A finished
		// quiz only shows its message again.
		if (mMillisecondsLeft > 500){
			if(!isQuizOver){
				counter = new MyCount(mMillisecondsLeft,500);
			}else{
				timer.setText(R.string.msg_quiz_over);
			}
			if(counter!=null && !isQuizOver){
				counter.start();
			}
		}
		super.onResume();
	}

	/**
	 * Ticks every 500 ms as built in onResume, writes whole seconds left to the timer label, and
	 * copies the remaining time into mMillisecondsLeft.
	 */
	public class MyCount extends CountDownTimer{
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			timer.setText(R.string.msg_quiz_over);
			isQuizOver = true;
			showStatsDialog();
			// Reveal the answers of all unanswered cards
			Collection<Fragment> c = mAdapter.mPagesMap.values();
			Iterator<Fragment> itr= c.iterator();
			while(itr.hasNext()){
				QuizCardFragment fragment = (QuizCardFragment)itr.next();
				if(fragment.responseOption < 0){
					fragment.showAnswer(false);
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			timer.setText(" Time Left: " + millisUntilFinished / 1000 + " secs");
			mMillisecondsLeft = millisUntilFinished;
		}
	} 

	public void haveAllQuestions(){
		// The quiz ends early once correct plus wrong answers equal the question count, for
		// example 12 + 8 for 20 questions. The timer is cancelled and cleared so onFinish does not
		// run.
		if((questions.size() == (correctQuestions.size() + wrongQuestions.size()))){	
			if(counter!=null){
				counter.cancel();
				counter = null;
			}
			isQuizOver = true;
			timer.setText(R.string.msg_quiz_over);
		}
	}

	public void setCorrectQuestion(String id){
		correctQuestions.add(id);
		haveAllQuestions();
	}
	public void setWrongQuestion(String id){
		wrongQuestions.add(id);
		haveAllQuestions();
	}
	public boolean isQuestionAttempted(String id){

		// An id counts as attempted if it is in either list.
		return correctQuestions.contains(id)||wrongQuestions.contains(id);
	}
	public boolean setNextFragment(){
		int pos = mPager.getCurrentItem();
		// Moves one page forward and returns true, or returns false when the pager is already on
		// the last question.
		if(pos < (questions.size()-1)){
			mPager.setCurrentItem(pos+1);
			return true;
		}else{
			return false;
		}
	}

	public boolean isScreenLarge() {
		// Masks out the screen-size bits of the layout, so both large and xlarge screens count as
		// large.
		return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public void showStatsDialog(){
		// The dialog field holds only the latest stats dialog, so a dialog that is still showing
		// is closed before a new one replaces it.
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}
		
		LayoutInflater inflater = (LayoutInflater) QuizCardsTab.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		
		final View layout = inflater.inflate(R.layout.stats_dialog,
			                               null);
		
		ImageView ok = (ImageView)layout.findViewById(R.id.okButton);
		ImageView mImageView = (ImageView)layout.findViewById(R.id.imgStats);
		TextView unmarkedTxt = (TextView)layout.findViewById(R.id.unmarked);
		TextView correctTxt = (TextView)layout.findViewById(R.id.correct);
		TextView wrongTxt = (TextView)layout.findViewById(R.id.wrong);
		
		int total = questions.size();
		int wrong = wrongQuestions.size();
		int correct = correctQuestions.size();
		int overlayId = R.drawable.cam_overlay_big;
		int bgColor = 0xfff3f3f3;
		
		// Pie chart parameters
		int maxCount = 0;
		List<PieItem> pieData = new ArrayList<PieItem>(0);
		
		// Populate pie chart
		PieItem item1 = new PieItem(); 
		// Unmarked is whatever is neither right nor wrong; with 20 questions, 5 wrong and 8
		// correct, that gives 7. The three counts add up to maxCount, which is 20.
		item1.Count = total -(wrong+correct); 
		item1.Label = "Not Marked";
		item1.Color = Constants.COLOR_STAT_UNMARKED;  
	    unmarkedTxt.setText(""+item1.Count);
		pieData.add(item1);
	    maxCount += item1.Count;
	    
	    PieItem item2 = new PieItem(); 
	    item2.Count = wrong; 
	    item2.Label = "Incorrect";
	    item2.Color = Constants.COLOR_STAT_WRONG;  
	    wrongTxt.setText(""+item2.Count);
	    pieData.add(item2);
	    maxCount += item2.Count;

	    PieItem item3 = new PieItem(); 
	    item3.Count = correct; 
	    item3.Label = "Correct";
	    item3.Color = Constants.COLOR_STAT_CORRECT;  
	    correctTxt.setText(""+item3.Count);
	    pieData.add(item3);
	    maxCount += item3.Count;
	    
        int size = 210;        
		// The pie chart is never attached to a window. It is drawn directly onto this 210x210
		// bitmap, and the image view shows that bitmap.
		Bitmap mBackgroundImage = Bitmap.createBitmap( size, size, Bitmap.Config.RGB_565 );

		// Create the Pie Chart Object
		View_PieChart PieChartView = new View_PieChart( this );
		PieChartView.setLayoutParams( new LinearLayout.LayoutParams( size, size ));
		PieChartView.setGeometry( size, size, 2, 2, 2, 2, overlayId );
		PieChartView.setSkinParams( bgColor);
		PieChartView.setData( pieData, maxCount );

		// Have the view invalidate and render its content before rendering to a bitmap
		PieChartView.invalidate();
		PieChartView.draw( new Canvas( mBackgroundImage ));
		
		mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mImageView.setBackgroundColor(bgColor);
		mImageView.setImageBitmap(mBackgroundImage);
 
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setView(layout);
        dialog = builder.create();
        
	    ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses through the dialog field, which at click time refers to this dialog
				// unless a newer one has replaced it.
				dialog.dismiss();				
			}
		});
	    dialog.show();
	}

}
