/*
 * Runs when the login progress dialog is cancelled. It restores the activity's saved orientation
 * and cancels any running login task, whose onPostExecute then returns early.
 */
package com.velnevio.mydefaultpname.qrcodes;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginScannerActivity activity;

	LoginCancelListener(LoginScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Restore the saved orientation
		activity.setRequestedOrientation(activity.savedOrientation);

		// Kill the task
		if (activity.loginTask != null) {
			// Passing true may interrupt the background thread while it is running.
			activity.loginTask.cancel(true);
		}
	}
}
