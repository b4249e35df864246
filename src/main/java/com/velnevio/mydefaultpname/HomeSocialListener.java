/*
 * Click listener that passes the clicked view to HomeActivity.gotoSocial, so the activity handles
 * the tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomeSocialListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeSocialListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.gotoSocial(view);
	}
	
}
