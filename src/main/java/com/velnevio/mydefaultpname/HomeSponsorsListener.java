/*
 * Click listener that passes the clicked view to HomeActivity.gotoSponsors, so the activity
 * handles the tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomeSponsorsListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeSponsorsListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.gotoSponsors(view);
	}
	
}
