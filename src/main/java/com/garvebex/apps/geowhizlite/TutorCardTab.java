package com.garvebex.apps.geowhizlite;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Shows the information for a country in separate tabs of a {@link ViewPager}.
 */
public class TutorCardTab extends BaseSampleActivity {
  private static final String TAG = "CountryInfoTab";
  CountryInfoLookupService    lookupService;
  CountryVO                   mCountry = null;
  CountryInformationAdapter   mAdapter;
  private AdView              adView;
  private GoogleAnalyticsTracker tracker;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView below, otherwise Android throws.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // Only large screens may rotate; every other screen is locked to portrait.
    if (((GeoWhizApp) this.getApplication()).isScreenLarge()) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Show the Terms Dialog as soon as the page loads for the user to agree
    if (PixConfig.showTerms(this)) {
      Dialog dlg = PixConfig.createTermsDialog(this);
      dlg.show();
    }

    // Lookup the country information based on the country id
    lookupService = CountryInfoLookupService.getInstance(getApplicationContext());
    String countryId = getIntent().getStringExtra("countryid");
    Log.d(TAG, "got country id= " + countryId);
    // With no "countryid" extra, mCountry stays null and that null is what the adapter hands to
    // each page.
    if (countryId != null) {
      mCountry = lookupService.getInformationForCountryId(countryId);
      Log.d(TAG, "country Information= " + mCountry.toString());
    }

    // Display the view pager tabs - using TutorCardFragment
    setContentView(R.layout.tutor_tab);
    // The pager needs its adapter before the indicator is bound to it, because the indicator
    // builds its tabs from the adapter.
    mAdapter = new CountryInformationAdapter(getSupportFragmentManager(),mCountry);
    mPager = (ViewPager) findViewById(R.id.pager);
    mPager.setAdapter(mAdapter);
    mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    mIndicator.setViewPager(mPager);

    // Must run after setContentView, since the ad is placed into the google_ad layout found there.
    createAd();
    startSession();
  }

  /**
   * The card is closing: destroy its ad and stop the analytics session.
   */
  @Override protected void onDestroy() {
    destroyAd();
    stopSession();
    super.onDestroy();
  }

  /**
   * Start a new session to track for analytics
   */
  private void startSession() {
      tracker = GoogleAnalyticsTracker.getInstance();

      // The middle argument is the dispatch period in seconds, so tracked hits are sent every 20
      // seconds.
      tracker.startNewSession(PixConfig.getAnalyticsId(), 20, this);
      tracker.trackPageView(PixConfig.getAppID());
      
  }

  /**
   * Stop the tracker when it is no longer needed
   */
  private void stopSession() {
      // The null check lets this run even if no session was started.
      if (tracker != null) tracker.stopSession();
  }

  /**
   * Create an ad and display it
   */
  private void createAd() {
      // Create the adView
      adView = new AdView(this, AdSize.SMART_BANNER, PixConfig.getAdId());
      // Add the adView to it
      RelativeLayout layout = (RelativeLayout) findViewById(R.id.google_ad);
      layout.addView(adView);
      // Initiate a generic request to load it with an ad
      adView.loadAd(new AdRequest());
  }

  /**
   * Destroy the ad when it is no longer needed
   */
  private void destroyAd() {
      // The null check lets this run even if createAd never ran.
      if (adView != null) adView.destroy();
  }

  /**
   * Adapter to setup multiple country information in separate tabs
   */
  class CountryInformationAdapter extends FragmentPagerAdapter {
    CountryVO mCountry;

    public CountryInformationAdapter(FragmentManager fm, CountryVO country) {
      super(fm);
      mCountry = country;
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position. A restored
     * fragment takes its country from its saved bundle instead.
     */
    @Override public Fragment getItem(int position) {
      return TutorCardFragment.newInstance(position,mCountry);
    }

    @Override public int getCount() {
      return Constants.CONTENT.length;
    }

    @Override public CharSequence getPageTitle(int position) {
      return Constants.CONTENT[position % Constants.CONTENT.length].toUpperCase();
    }
  }
}
