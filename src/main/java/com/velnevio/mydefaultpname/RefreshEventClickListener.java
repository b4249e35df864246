/*
 * Click handler that has the home activity refresh its event; the tapped view is not passed on.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class RefreshEventClickListener implements View.OnClickListener {
	final HomeActivity activity;

	RefreshEventClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refreshEvent();
	}
}
