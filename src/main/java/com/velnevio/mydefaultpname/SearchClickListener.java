/*
 * Click handler that opens the search screen through Navigator for the home activity it holds.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SearchClickListener implements View.OnClickListener {
	final HomeActivity activity;

	SearchClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSearch(activity);
	}
}
