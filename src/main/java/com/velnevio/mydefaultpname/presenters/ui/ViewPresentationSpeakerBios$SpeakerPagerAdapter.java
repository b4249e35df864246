/*
 * Supplies one fragment per presenter to the speaker ViewPager. The page count comes from the
 * PresenterList, and each page is built from the presenter at the same index.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnevio.mydefaultpname.presenters.PresenterList;

/**
 * Shows previous or next page of speakers.
 */
public class ViewPresentationSpeakerBios$SpeakerPagerAdapter extends FragmentStatePagerAdapter {
		PresenterList presenters = null;

		public ViewPresentationSpeakerBios$SpeakerPagerAdapter(FragmentManager fm, PresenterList presenters) {
			// FragmentStatePagerAdapter drops off-screen fragments and keeps only their saved
			// state, so getItem can be called again for the same page.
			super(fm);
			this.presenters = presenters;
		}

		@Override
		public final int getCount() {
			// Reads the list on each call, so the list passed in must not be null.
			return presenters.size();
		}

		@Override
		public final Fragment getItem(int i) {
			return ViewPresentationSpeakerBios$ArrayListFragment.newInstance(presenters.getPresenter(i));
		}
		
}
