package com.velnevio.mydefaultpname.activities.login;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Opens the account creation of the entry screen: the event code screen when
 * the event has a code, which then leads on to it.
 */
final class CreateAccountEntryClickListener implements View.OnClickListener {
	final LoginEntryForm owner;

	CreateAccountEntryClickListener(LoginEntryForm loginEntryForm) {
		owner = loginEntryForm;
	}

	@Override
	public final void onClick(View v) {
		if (StringUtils.hasText(owner.getAppInfo().getEventCode())) {
			owner.activity.startActivity(QueueIntents.createThirdDelegatedIntent(owner.activity));
		} else if (StringUtils.isYes(owner.getAppInfo().getEventCreateAccStyle())) {
			owner.activity.startActivity(QueueIntents.createAccountStyleIntent(owner.activity));
		} else {
			owner.activity.startActivity(QueueIntents.createDefaultStyleIntent(owner.activity));
		}
	}
}
