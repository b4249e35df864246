/*
 * Checks the typed event code against the configured one, ignoring case. On a match it opens the
 * account-style or the default-style screen, depending on the event's create-account style flag.
 * On a mismatch it shows a data entry error.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class EventCodeClickListener implements View.OnClickListener {

	EventCodeClickListener(final EventCodePresenter presenter,
			final EditText eventCodeField) {
		this.presenter = presenter;
		this.eventCodeField = eventCodeField;
	}

	final EventCodePresenter presenter;
	final EditText eventCodeField;

	@Override
	public final void onClick(final View v) {
		final String eventCode = eventCodeField.getText().toString();

		// The comparison is called on the configured code, which must be non-null. For example, a
		// configured "ABC" matches an entry of "abc".
		if (presenter.getAppInfo().getEventCode()
				.equalsIgnoreCase(eventCode)) {
			if (StringUtils.isYes(presenter.getAppInfo()
					.getEventCreateAccStyle())) {
				QueueIntents.getInstance();
				final Intent intent = QueueIntents
						.createAccountStyleIntent(presenter.activity);
				presenter.activity.startActivity(intent);
			} else {
				QueueIntents.getInstance();
				Intent intent = QueueIntents
						.createDefaultStyleIntent(presenter.activity);
				presenter.activity.startActivity(intent);
			}
		} else {
			DeviceUtils.startLoginError(presenter.activity,
					"Data Entry Error", "Event code is not valid for this "
							+ "event");
		}
	}
	
}
