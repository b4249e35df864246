/*
 * Click handler that passes the tapped view to the home activity's gotoFacebook method.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
	final HomeActivity activity;

	FacebookClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.gotoFacebook(v);
	}
}
