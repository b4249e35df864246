/*
 * Click handler that forwards the tapped view to downloadAllPresentations on the home activity it
 * was built with.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class DownloadPresentationsClickListener implements View.OnClickListener {
	final HomeActivity activity;

	DownloadPresentationsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.downloadAllPresentations(v);
	}
}
