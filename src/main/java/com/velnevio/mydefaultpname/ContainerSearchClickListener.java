package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Click listener that hands the click over to the container search activity.
 */
final class ContainerSearchClickListener implements View.OnClickListener {
	final ContainerSearchActivity activity;

	ContainerSearchClickListener(ContainerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ContainerSearchActivity.handleButtonClick(activity);
	}
	
}
