package com.garvebex.apps.geowhizlite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Adapter for the viewpager using FragmentPagerAdapter to represent each page.
 * Remember that each page is created as a fragment. See FlashCardFragment
 * 
 */
class FlashCardAdapter extends FragmentPagerAdapter {

	/**
	 * List of countries. This will hold one set of flash cards
	 */
	ArrayList<CountryVO>	mCountries;
	/**
	 * Built once in the constructor. The list must be non-null there, and the total shown in
	 * titles will not follow later size changes.
	 */
	String					titleSubText;
	String					mCards;

	public FlashCardAdapter(FragmentManager fm, ArrayList<CountryVO> countries, String cards) {
		super(fm);
		this.mCountries = countries;
		this.titleSubText = " of " + this.mCountries.size();
		this.mCards = cards;
	}

	@Override
	public Fragment getItem(int position) {
		// This instantiates a new fragment for the country at this position
		return FlashCardFragment.newInstance(this.mCountries.get(position), this.mCards);
	}

	@Override
	public int getCount() {
		return this.mCountries.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Positions are zero-based. Position 0 of 12 countries gives "1 of 12".
		return String.valueOf(position + 1) + this.titleSubText;
	}


}
