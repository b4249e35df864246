package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Click listener that hands the click over to the home activity. 
 */
final class HomeMenuClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeMenuClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		HomeActivity.handleButtonClick(activity);
	}
	
}
