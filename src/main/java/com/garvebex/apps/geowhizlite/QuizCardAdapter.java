package com.garvebex.apps.geowhizlite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 *         <b>QuizCardAdapter</b>
 *         <br/>
 *         <br/>Adapter for the Fragments of a QuizCard.
 *  
 *  It creates the Fragments as needed and forgets the
 *  Fragments that get destroyed.
 *  
 *  It keeps track of which fragments are currently used 
 *  using a HashMap<>.
 */
class QuizCardAdapter extends FragmentPagerAdapter {
	
	ArrayList<QuestionVO> mQuestions; 
	String titleSubText  ;
	
	/**
	 * Fragments that are created and not destroyed
	 */
	HashMap<Integer, Fragment> mPagesMap = new HashMap<Integer, Fragment>();

	/**
	 * 
	 * Constructor
	 * 
	 * @param fm - FragmentManager
	 * @param questions - ArrayList of Questions 
	 */
	public QuizCardAdapter(FragmentManager fm, ArrayList<QuestionVO> questions) {
		super(fm);
		mQuestions = questions;
		// Computed once, so titles keep the question count from construction time.
		titleSubText =  " of " + mQuestions.size();
	}

	@Override
	public Fragment getItem(int position) {
		return QuizCardFragment.newInstance(mQuestions
				.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Records new and re-attached pages alike. getFragment returns null for any position not
		// currently in the map.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		mPagesMap.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Drops the entry so getFragment stops returning a fragment for a destroyed page.
		mPagesMap.remove(position);
	}

	@Override
	public int getCount() {
		return mQuestions.size();
	}

	public QuizCardFragment getFragment(int key) {
		return (QuizCardFragment) mPagesMap.get(key);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are 1-based: with 10 questions, position 0 reads "1 of 10".
		return (position + 1 ) + titleSubText;
	}

}
