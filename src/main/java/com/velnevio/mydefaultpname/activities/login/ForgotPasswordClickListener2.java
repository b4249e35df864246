/*
 * Handles a forgot-password tap on the login form by starting the fourth delegated intent from
 * QueueIntents for the form's activity.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.QueueIntents;

final class ForgotPasswordClickListener2 implements View.OnClickListener {

	final LoginForm owner;

	ForgotPasswordClickListener2(LoginForm outer) {
		owner = outer;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.startActivity(QueueIntents.getInstance().createFourthDelegatedIntent(owner.activity));
	}

}
