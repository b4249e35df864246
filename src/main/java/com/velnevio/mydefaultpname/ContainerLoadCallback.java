/*
 * Permission callback for ContainerLoadActivity that reports request code 3 and sends grant and
 * denial results to the activity's static handlers, passing its activity along.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.permission.PermissionCallback;

final class ContainerLoadCallback implements PermissionCallback {
	final ContainerLoadActivity activity;

	ContainerLoadCallback(ContainerLoadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getRequestCode() {
		// Fixed code that ties this callback to the permission request it answers.
		return 3;
	}

	@Override
	public final void onPermissionGranted() {
		ContainerLoadActivity.handlePermissionGranted(activity);
	}

	@Override
	public final void onPermissionDenied() {
		ContainerLoadActivity.handlePermissionDenied(activity);
	}
}
