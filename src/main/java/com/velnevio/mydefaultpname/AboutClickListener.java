/*
 * Click handler that opens the about screen through Navigator for the home activity it was built
 * with.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class AboutClickListener implements View.OnClickListener {
	final HomeActivity activity;

	AboutClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Navigator.openAbout(activity);
	}
}
