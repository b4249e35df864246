/*
 * Runs on the UI thread after account creation fails. It dismisses the connecting dialog, shows
 * the error title and message carried by the event, and puts back the click listener that was
 * removed from the tapped button.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.velnevio.mydefaultpname.holders.KeyValuePair;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

final class AccountFailureRunnable implements Runnable {

	AccountFailureRunnable(final CreateAccountPresenter presenter,
			KeyValuePair event) {
		this.presenter = presenter;
		this.event = event;
	}
	
	final CreateAccountPresenter presenter;
	final KeyValuePair event;

	@Override
	public final void run() {
		// The tag "dialog" is the one showConnectingDialog uses. If no such fragment exists,
		// nothing is dismissed.
		final Fragment prev = presenter.activity.getSupportFragmentManager()
				.findFragmentByTag("dialog");
		if (prev != null) {
			((DialogFragment) prev).dismiss();
		}

		DeviceUtils.startLoginError(presenter.activity,
				event.getFirst(), event.getSecond());

		presenter.createAccountButton.setOnClickListener(presenter.clickListener);
	}
	
}
