/*
 * Click handler that passes the tapped view on to the home activity's rateApp method.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class RateAppClickListener implements View.OnClickListener {
	final HomeActivity activity;

	RateAppClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.rateApp(v);
	}
}
