package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Click listener that hands the click over to the bucket list activity.
 */
final class BucketListClickListener implements View.OnClickListener {
	final BucketListActivity activity;

	BucketListClickListener(BucketListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		BucketListActivity.handleButtonClick(activity);
	}
	
}
