/*
 * Callback that ignores both outcomes and uses -1 as its request code.
 */
package com.velnevio.mydefaultpname.permission;

public final class NullPermissionCallback implements PermissionCallback {

	@Override
	public int getRequestCode() {
		return -1;
	}

	@Override
	public void onPermissionGranted() {
		//no op
	}

	@Override
	public void onPermissionDenied() {
		//no op
	}

}
