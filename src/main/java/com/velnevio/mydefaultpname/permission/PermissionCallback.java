/*
 * Outcome callback for a permission request, identified by a request code.
 */
package com.velnevio.mydefaultpname.permission;

public interface PermissionCallback {

	int getRequestCode();
	void onPermissionGranted();
	void onPermissionDenied();
}
