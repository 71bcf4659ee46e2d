/*
 * Abstract FragmentActivity base that holds a ViewPager and a PageIndicator field for subclasses
 * to assign.
 */
package com.garvebex.apps.geowhizlite;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.PageIndicator;

import java.util.Random;

public abstract class BaseSampleActivity extends FragmentActivity {

	ViewPager mPager;
	PageIndicator mIndicator;
	private static final Random RANDOM = new Random();
}
