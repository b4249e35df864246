/*
 * Requests the CAMERA permission for QR scanning, with QrPermissionCallback handling the outcome
 * for the given activity.
 */
package com.velnevio.mydefaultpname.permission;

import android.Manifest;

import com.velnevio.mydefaultpname.BaseActivity;

public final class QrPermissionRequest extends PermissionRequest {

	public QrPermissionRequest(BaseActivity activity) {
		super(activity, new String[] {Manifest.permission.CAMERA}, new QrPermissionCallback(activity));
	}
}
