/*
 * Measures the default display once when the application starts and caches the screen-dependent
 * values that activities read through getters. These are whether the screen is large, the flag and
 * location sizes for each orientation, and the option text size. Portrait sizes scale with the
 * display height and landscape sizes with the display width.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class GeoWhizApp extends Application {

	boolean isScreenLarge= false;
	
	int flagSize;
	int locSize;
	/**
	 * These initial values are replaced in onCreate by sizes scaled from the width.
	 */
	int flagSizeLand = 200, locSizeLand = 350;

	int locSmallSize = 300;
	int optionTextSize=Constants.OPTION_TEXTSIZE;	
	@Override
	public void onCreate() {
		super.onCreate();
		
		WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		int height = display.getHeight();
		int width = display.getWidth();

		Log.d("GeoWhizApp", "pixels w = " + width + "  h = " + height);
		
		// Compares the screen size bits, so >= LARGE also covers XLARGE.
		isScreenLarge = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		// The cast drops the fraction, so a scaled value of 199.9 becomes 199.
		flagSize = (int)(Constants.SIZE_FLAG * height);
		locSize = (int)(Constants.SIZE_LOC * height);
		
		flagSizeLand = (int)(Constants.SIZE_FLAG_LAND * width);
		locSizeLand = (int)(Constants.SIZE_LOC_LAND * width);
	
		Log.d("GeoWhizApp", "pixels flag = " + flagSize + "  loc = " + locSize);

		// The text size follows the same large screen test that activities use to choose their
		// orientation.
		if (isScreenLarge)
		{
			optionTextSize = Constants.OPTION_TEXTSIZE_XL;
		}
		else
		{
			optionTextSize = Constants.OPTION_TEXTSIZE;
		}
	}
	
	public int getFlagSize(int orientation)
	{
		int result = flagSize;
		// Every orientation other than landscape, undefined included, gets the portrait size.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			result = flagSizeLand;
		}
		
		return result;
	}

	public int getLocSize(int orientation)
	{
		int result = locSize;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			result = locSizeLand;
		}
		
		return result;
	}

	public boolean isScreenLarge()
	{
		return isScreenLarge;
	}
	
	public int getOptionTextSize()
	{
		return optionTextSize;
	}
	
}
