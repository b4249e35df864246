package com.velnevio.mydefaultpname.booths;

import com.velnevio.apic2016.R;

/**
 * Updates the display to show the third part of the search display.
 * 
 *
 */
final class SearchTabThreeHighlighter implements Runnable {
	
	final BoothSearchActivity activity;
	
	SearchTabThreeHighlighter(BoothSearchActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		BoothSearchActivity.resetTabs(activity);
		activity.tabThree.setBackgroundResource(R.drawable.action_bar_footer_selected);
		activity.tabThree.setTextColor(activity.getResources().getColor(R.color.actionbar_background));
	}

}
