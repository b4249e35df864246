/*
 * Each click builds a new LoginTask, stores it on the form's loginTask field and executes it,
 * since an AsyncTask instance can run only once.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {

	final LoginForm owner;

	LoginClickListener(LoginForm outer) {
		owner = outer;
	}

	@Override
	public final void onClick(View view) {
		owner.loginTask = new LoginTask(owner);
		owner.loginTask.execute();
	}

}
