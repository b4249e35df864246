/*
 * Click listener that passes the clicked view to HomeActivity.rateApp, so the activity handles the
 * tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomeRateAppListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeRateAppListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.rateApp(view);
	}
	
}
