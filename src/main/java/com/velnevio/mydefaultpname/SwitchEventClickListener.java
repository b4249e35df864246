/*
 * Click handler that calls switchEvent on the home activity it holds, ignoring the tapped view.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class SwitchEventClickListener implements View.OnClickListener {
	final HomeActivity activity;

	SwitchEventClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.switchEvent();
	}
}
