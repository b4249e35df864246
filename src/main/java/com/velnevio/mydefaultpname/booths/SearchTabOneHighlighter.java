package com.velnevio.mydefaultpname.booths;

import com.velnevio.apic2016.R;

/**
 * Updates the display to show the first part of the search display.
 * 
 *
 */
final class SearchTabOneHighlighter implements Runnable {

	final BoothSearchActivity activity;

	SearchTabOneHighlighter(BoothSearchActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		BoothSearchActivity.resetTabs(activity);
		activity.tabOne.setBackgroundResource(R.drawable.action_bar_footer_selected);
		activity.tabOne.setTextColor(activity.getResources().getColor(R.color.actionbar_background));
	}

}
