/*
 * Click handler that opens settings through Navigator for the home activity, always passing 0 as
 * the second argument.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SettingsClickListener implements View.OnClickListener {
	final HomeActivity activity;

	SettingsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSettings(activity, 0);
	}
}
