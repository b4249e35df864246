/*
 * Handles a tap on the login form's QR control by opening the login scanner through Navigator for
 * the form's activity.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ScanQrClickListener implements View.OnClickListener {
	final LoginForm owner;

	ScanQrClickListener(LoginForm outer) {
		owner = outer;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openLoginScanner(owner.activity);
	}
}
