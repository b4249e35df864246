/*
 * Requests only the CAMERA permission, with CameraPermissionCallback handling grant or denial for
 * the given activity.
 */
package com.velnevio.mydefaultpname.permission;

import android.Manifest;

import com.velnevio.mydefaultpname.BaseActivity;

public final class CameraPermissionRequest extends PermissionRequest {

	public CameraPermissionRequest(BaseActivity activity) {
		super(activity, new String[]{Manifest.permission.CAMERA}, new CameraPermissionCallback(activity));
	}
}
