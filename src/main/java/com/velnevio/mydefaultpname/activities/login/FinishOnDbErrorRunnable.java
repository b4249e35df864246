/*
 * Shows a long toast reporting a database error and then finishes the presenter's activity. It is
 * a Runnable so it can be posted to the UI thread.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.widget.Toast;

final class FinishOnDbErrorRunnable implements Runnable {

	FinishOnDbErrorRunnable(final LoginBase presenter) {
		this.presenter = presenter;
	}

	final LoginBase presenter;

	@Override
	public final void run() {
		Toast.makeText(presenter.activity, "Error accessing database.",
				Toast.LENGTH_LONG).show();
		presenter.activity.finish();
	}
	
}
