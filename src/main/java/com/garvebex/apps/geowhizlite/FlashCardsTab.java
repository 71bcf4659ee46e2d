/*
 * Shows one pager page per country of the chosen continent, fed by FlashCardAdapter, with a title
 * indicator, a banner ad and an analytics session tied to the activity's lifetime. The continent
 * and card set come from the "continent" and "cards" extras, and "All Continents" is turned into
 * "__ALL__" before the lookup. Public methods let other code record a country as right or wrong,
 * check whether it is marked and move the pager forward. Both lists are kept across recreation
 * through the instance state bundle. showStatsDialog turns them into a pie chart of unmarked,
 * wrong and correct counts.
 */
package com.garvebex.apps.geowhizlite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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
import java.util.List;

public class FlashCardsTab extends BaseSampleActivity {

	/**
	 * Country ids marked right or wrong. add does not check for repeats, and each entry counts
	 * once in the totals of showStatsDialog.
	 */
	public ArrayList<String> correctCountries;
	public ArrayList<String> wrongCountries;
	private static final String KEY_WRONGCOUNTRIES = "FlashCardsTab:wrongCountries";
	private static final String KEY_CORRECTCOUNTRIES = "FlashCardsTab:correctCountries";
	
	private ImageView statsImage,fcBackButton;
	public ArrayList<CountryVO> countries;
	FlashCardAdapter mAdapter;
	
	CountryInfoLookupService lookupService;
	private static final String TAG = "FlashCardsTab";
	private static final String ALL = "All Continents";
    private int currentPos = 0;
    private TextView cardName;
	private AdView adView;
	private GoogleAnalyticsTracker tracker;
	/**
	 * The last stats dialog, kept so that onPause and the OK button can dismiss it.
	 */
	private Dialog dialog;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
         
        
        if (((GeoWhizApp)getApplication()).isScreenLarge() )   
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		lookupService = CountryInfoLookupService.getInstance(getApplicationContext());

        // Restores only when the wrong list key is present. onSaveInstanceState writes both keys
        // together, so the correct list is present too.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_WRONGCOUNTRIES) )
		{
	        wrongCountries = savedInstanceState.getStringArrayList(KEY_WRONGCOUNTRIES);
	       	correctCountries = savedInstanceState.getStringArrayList(KEY_CORRECTCOUNTRIES);
	}
		else 
		{
			correctCountries = new ArrayList<String>();
			wrongCountries = new ArrayList<String>();
		}
		
		
        Intent in = getIntent();
        String continentName = in.getStringExtra("continent");
        String cards = in.getStringExtra("cards");
    	Log.d(TAG, "got continent id = " + continentName);

        if (continentName != null )
        {
            // Trimmed before the comparison, so surrounding spaces still match "All Continents".
            continentName = continentName.trim();
        	if (continentName.equals(ALL))
        		continentName = "__ALL__";
        	
    		countries = lookupService.getAllInformationForContinent(continentName);
        }
        
    
    	setContentView(R.layout.flashcard_tab);
    	
    	 
        // The card set name is passed with the countries, so every page gets the same set.
        mAdapter = new FlashCardAdapter(getSupportFragmentManager(),countries,cards);

        statsImage = (ImageView)findViewById(R.id.statButton);
        
        fcBackButton = (ImageView)findViewById(R.id.fcBackButton);
        
        cardName = (TextView)findViewById(R.id.cardname);
        
        cardName.setText(cards);
        
        mPager = (ViewPager)findViewById(R.id.pager);

        mPager.setAdapter(mAdapter);
		
        mIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
        // The indicator is bound after the pager has its adapter, because it takes its page titles
        // from that adapter.
        mIndicator.setViewPager(mPager);
        
      // Create the adView
        createAd();
        
        startSession();
        
        
		fcBackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FlashCardsTab.this.finish();				
			}
		});
		
        statsImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showStatsDialog();				
			}
		});
	}

	/**
	 * The cards are closing: destroy their ad and stop the analytics session.
	 */
	@Override
	protected void onDestroy() {
		destroyAd();
		stopSession();
		super.onDestroy();
	}

	private void startSession() {
		tracker = GoogleAnalyticsTracker.getInstance();
		// The tracker sends its queued hits every 20 seconds for this session.
		tracker.startNewSession(PixConfig.getAnalyticsId(), 20, this);
		// Records a page view under the path built by PixConfig.getAppID.
		tracker.trackPageView(PixConfig.getAppID());
	}
	
	private void stopSession() {
		// tracker is only set in startSession, hence the null check.
		if (tracker != null) {
			tracker.stopSession();
		}
	}
	private void createAd() {
		// A smart banner is placed in the google_ad container, so this must run after
		// setContentView.
		adView = new AdView(this, AdSize.SMART_BANNER, PixConfig.getAdId());
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.google_ad);
		rl.addView(adView);

		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	
	private void destroyAd() {
		if (adView != null) {
			adView.destroy();
		}		
	}
	

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses an open stats dialog when the activity pauses.
		if (dialog != null)
			dialog.dismiss();
	}

	public void setCorrectCountry(String id)
	{
		correctCountries.add(id);
	}

	public void setWrongCountry(String id)
	{
		wrongCountries.add(id);
	}
	
	public void saveCurrentFragmentPos()
	{
		// Stores the pager's current index in currentPos.
		currentPos = mPager.getCurrentItem();
	}

	public int getCurrentFragment()
	{
		return mPager.getCurrentItem();
	}

	/**
	 * Returns true only when the pager moved. With 5 countries, position 3 moves to 4 and returns
	 * true, while position 4 stays put and returns false.
	 */
	public boolean setNextFragment()
	{
		boolean moved = false;
		int pos = mPager.getCurrentItem();
    	if (pos <countries.size() -1 )
    	{
         	mPager.setCurrentItem(pos+1);
         	moved = true;
    	}
		return moved;
	}
	
	public boolean isFlashCardMarked(String countryId)
	{
		// A country counts as marked if it is in either list.
		return (correctCountries.contains(countryId) || wrongCountries.contains(countryId));
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(KEY_WRONGCOUNTRIES, wrongCountries);
		outState.putStringArrayList(KEY_CORRECTCOUNTRIES, correctCountries);
	}

	public void showStatsDialog() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.stats_dialog, null);

		ImageView ok = (ImageView) layout.findViewById(R.id.okButton);
		ImageView mImageView = (ImageView) layout.findViewById(R.id.imgStats);

		TextView unmarkedTxt = (TextView) layout.findViewById(R.id.unmarked);
		TextView correctTxt = (TextView) layout.findViewById(R.id.correct);
		TextView wrongTxt = (TextView) layout.findViewById(R.id.wrong);

		// Totals come from the full country list and the two mark lists.
		int total = countries.size();
		
		int wrongCount = wrongCountries.size();
		int correctCount = correctCountries.size();

		int mOverlayResourceId = R.drawable.cam_overlay_big;
		int mSize = 210;

		int mBgColor = 0xfff3f3f3;
		List<PieItem> mData = new ArrayList<PieItem>(0);
		int mMaxVal = 0;
		
		PieItem mNa = new PieItem();
		// Unmarked is whatever is left. With 10 countries, 3 wrong and 2 correct, 5 are not
		// marked.
		mNa.Count = total - ( wrongCount + correctCount);
		mNa.Label = "Not Marked";
		mNa.Color = Constants.COLOR_STAT_UNMARKED;
		unmarkedTxt.setText(""+mNa.Count );
		mData.add(mNa);
		// mMaxVal sums the three counts, 5 + 3 + 2 = 10 in that example, and setData receives it
		// as the chart's whole.
		mMaxVal += mNa.Count;

		PieItem mRed = new PieItem();
		mRed.Count = wrongCount;
		mRed.Label = "Incorrect";
		mRed.Color = Constants.COLOR_STAT_WRONG;
		wrongTxt.setText(""+mRed.Count );
		mData.add(mRed);
		mMaxVal += mRed.Count;

		PieItem mGreen = new PieItem();
		mGreen.Count = correctCount; 
		mGreen.Label = "Correct";
		mGreen.Color = Constants.COLOR_STAT_CORRECT;
		correctTxt.setText(""+mGreen.Count );
		mData.add(mGreen);
		mMaxVal += mGreen.Count;

		// The chart view is never attached to a window, so it is drawn into this 210 by 210
		// bitmap, which the ImageView then shows.
		Bitmap mBackgroundImage = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.RGB_565);

		View_PieChart mChart = new View_PieChart(this);
		mChart.setLayoutParams(new LinearLayout.LayoutParams(mSize, mSize));
		mChart.setGeometry(mSize, mSize, 2, 2, 2, 2, mOverlayResourceId);
		mChart.setSkinParams(mBgColor);
		mChart.setData(mData, mMaxVal);
		mChart.invalidate();
		mChart.draw(new Canvas(mBackgroundImage));

		mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mImageView.setBackgroundColor(mBgColor);
		mImageView.setImageBitmap(mBackgroundImage);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		// Kept in the field so that onPause and the OK listener dismiss this instance.
		dialog = builder.create();

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	
}
