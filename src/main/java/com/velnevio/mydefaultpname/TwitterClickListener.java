/*
 * Click handler that passes the tapped view on to the home activity's gotoTwitter method.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class TwitterClickListener implements View.OnClickListener {
	final HomeActivity activity;

	TwitterClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gotoTwitter(v);
	}
}
