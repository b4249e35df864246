/*
 * Handles a tap on the entry screen's QR image by passing the owning form's activity to
 * Navigator.openLoginScanner.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class EntryScanQrClickListener implements View.OnClickListener {
	final LoginEntryForm owner;
	
	EntryScanQrClickListener(LoginEntryForm loginEntryForm) {
		owner = loginEntryForm;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openLoginScanner(owner.activity);
	}
}
