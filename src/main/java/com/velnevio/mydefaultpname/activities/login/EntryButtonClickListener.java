/*
 * Handles a tap on the entry screen's primary button by starting the second delegated intent from
 * QueueIntents for the owning form's activity.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.QueueIntents;

final class EntryButtonClickListener implements View.OnClickListener {
	final LoginEntryForm owner;
	
	EntryButtonClickListener(LoginEntryForm loginEntryForm) {
		owner = loginEntryForm;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.startActivity(QueueIntents.getInstance().createSecondDelegatedIntent(owner.activity));
	}
}
