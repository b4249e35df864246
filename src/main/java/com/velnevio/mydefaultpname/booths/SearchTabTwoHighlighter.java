package com.velnevio.mydefaultpname.booths;

import com.velnevio.apic2016.R;

/**
 * Updates the display to show the second part of the search display.
 * 
 *
 */
final class SearchTabTwoHighlighter implements Runnable {

	final BoothSearchActivity activity;

	SearchTabTwoHighlighter(BoothSearchActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		BoothSearchActivity.resetTabs(activity);
		activity.tabTwo.setBackgroundResource(R.drawable.action_bar_footer_selected);
		activity.tabTwo.setTextColor(activity.getResources().getColor(R.color.actionbar_background));	
	}

}
