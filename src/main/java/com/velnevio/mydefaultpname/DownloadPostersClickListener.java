/*
 * Click handler that forwards the tapped view to downloadAllPosters on the home activity it was
 * built with.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class DownloadPostersClickListener implements View.OnClickListener {
	final HomeActivity activity;

	DownloadPostersClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.downloadAllPosters(v);
	}
}
