/*
 * Click listener that passes the clicked view to HomeActivity.gotoSettings, so the activity
 * handles the tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomeSettingsListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeSettingsListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.gotoSettings(view);
	}
	
}
