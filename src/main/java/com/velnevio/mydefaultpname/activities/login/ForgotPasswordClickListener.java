/*
 * Starts a new ForgotPasswordTask on each tap and stores it on the presenter, where onStop and the
 * dialog cancel listener can reach it.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener {

	ForgotPasswordClickListener(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	final ForgotPasswordPresenter presenter;

	@Override
	public final void onClick(final View view) {
		presenter.forgotPasswordTask = new ForgotPasswordTask(presenter);
		presenter.forgotPasswordTask.execute();
	}
}
