/*
 * Click listener that passes the clicked view to BucketListActivity.gotoSettings, so the activity
 * handles the settings tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Listener to attach to the settings button.
 */
final class BucketListSettingsClickListener implements View.OnClickListener {
	final BucketListActivity activity;

	BucketListSettingsClickListener(BucketListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.gotoSettings(v);
	}
	
}
