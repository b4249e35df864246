/*
 * Click handler that asks Navigator to open section 3 for the home activity, with null for both
 * remaining arguments.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class OpenScreen3ClickListener implements View.OnClickListener {
	final HomeActivity activity;

	OpenScreen3ClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSection(activity, 3, null, null);
	}
}
