/*
 * Click listener that passes the clicked view to HomeActivity.gotoPhotos, so the activity handles
 * the tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class HomePhotosListener implements View.OnClickListener {
	final HomeActivity activity;

	HomePhotosListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.gotoPhotos(view);
	}
	
}
