/*
 * Click listener that passes the clicked view to ContainerSearchActivity.gotoSettings, so the
 * activity handles the settings tap.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Listener to attach to the settings button.
 */
final class ContainerSearchSettingsListener implements View.OnClickListener {
	final ContainerSearchActivity activity;

	ContainerSearchSettingsListener(ContainerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gotoSettings(v);
	}
	
}
