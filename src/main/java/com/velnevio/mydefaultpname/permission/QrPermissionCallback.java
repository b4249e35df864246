/*
 * Handles the camera permission for QR scanning: when it is granted, it opens the QR scanner
 * through Navigator; when it is denied, it shows the qr_permission_required message.
 */
package com.velnevio.mydefaultpname.permission;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class QrPermissionCallback implements PermissionCallback {

	final BaseActivity activity;

	QrPermissionCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getRequestCode() {
		return 1;
	}

	@Override
	public void onPermissionGranted() {
		Navigator.openQrScanner(activity);
	}

	@Override
	public void onPermissionDenied() {
		activity.showMessage(activity.getString(R.string.qr_permission_required));
	}

}
