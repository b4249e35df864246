package com.velnevio.mydefaultpname;

import android.view.View;

/**
 * Click listener that starts QR scanning on home
 */
final class HomeScanQrListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeScanQrListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.scanQR(null);
	}
	
}
