/*
 * Click handler that opens the poster held by the display activity through the navigator, with the
 * activity as the starting context.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class PosterDisplayClickListener implements View.OnClickListener {
	final PosterDisplayActivity activity;

	PosterDisplayClickListener(PosterDisplayActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.getAccountDetails();
		Navigator.viewPoster(activity, activity.poster);
	}
}
