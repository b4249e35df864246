/*
 * Handles cancellation of the forgot-password progress dialog. It restores the orientation that
 * the task's onPreExecute saved and cancels the running task, which then skips its onPostExecute
 * work.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.DialogInterface;

final class ForgotPasswordCancelListener
		implements DialogInterface.OnCancelListener {

	ForgotPasswordCancelListener(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	final ForgotPasswordPresenter presenter;

	@Override
	public final void onCancel(final DialogInterface dialog) {
		presenter.activity.setRequestedOrientation(presenter
				.originalOrientation);

		if (presenter.forgotPasswordTask != null) {
			presenter.forgotPasswordTask.cancel(true);
		}
	}
	
}
