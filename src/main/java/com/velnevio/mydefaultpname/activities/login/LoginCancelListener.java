package com.velnevio.mydefaultpname.activities.login;

import android.content.DialogInterface;

/**
 * Restores the saved orientation and cancels the login
 * when the user cancels the progress dialog.
 *
 */
final class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginForm owner;
	
	LoginCancelListener(LoginForm outer) {
		owner = outer;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.activity.setRequestedOrientation(owner.savedOrientation);
		if (owner.loginTask != null) {
			owner.loginTask.cancel(true);
		}
	}
}
