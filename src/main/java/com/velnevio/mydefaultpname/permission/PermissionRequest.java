/*
 * Pairs an activity, the permissions to request and a callback, then hands the permissions and
 * callback to the activity's requestPermissions.
 */
package com.velnevio.mydefaultpname.permission;

import com.velnevio.mydefaultpname.BaseActivity;

public class PermissionRequest {

	private BaseActivity activity;
	private String[] permissions;
	private PermissionCallback callback;

	public PermissionRequest(BaseActivity activity, String[] permissiopns, PermissionCallback callback) {
		this.activity = activity;
		this.permissions = permissiopns;
		this.callback = callback;
	}

	public final void requestPermission() {
		activity.requestPermissions(permissions, callback);
	}
}
