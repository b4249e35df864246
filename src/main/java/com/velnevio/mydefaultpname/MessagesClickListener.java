/*
 * Click handler that calls the home activity's gotoMessages, passing null instead of the tapped
 * view.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class MessagesClickListener implements View.OnClickListener {
	final HomeActivity activity;

	MessagesClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gotoMessages(null);
	}
}
