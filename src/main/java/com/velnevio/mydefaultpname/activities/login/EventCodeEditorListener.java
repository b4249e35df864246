/*
 * Checks the event code typed by the user when the keyboard confirms input. It uses the same
 * trigger rules as the create-account form and needs non-empty text. A case-insensitive match
 * against the app info's event code opens one of two account-creation screens built by
 * QueueIntents. Which screen opens depends on the event's create-account style setting, and a
 * mismatch shows a login error.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class EventCodeEditorListener implements TextView.OnEditorActionListener {

	EventCodeEditorListener(final EventCodePresenter presenter,
			final EditText eventCodeField) {
		this.presenter = presenter;
		this.eventCodeField = eventCodeField;
	}

	final EventCodePresenter presenter;
	final EditText eventCodeField;


	@Override
	public final boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent keyEvent) {
		// Stays false when the action is not a trigger or the field is empty, so the system
		// handles it as usual.
		boolean returnValue = false;
		if ((actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_NEXT
				|| (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)
				&& StringUtils.hasText(eventCodeField.getText().toString())) {
			final String eventCode = eventCodeField.getText().toString();

			// Case is ignored, so a typed "abc12" matches a stored "ABC12".
			if (presenter.getAppInfo().getEventCode()
					.equalsIgnoreCase(eventCode)) {
				// A yes value opens the account-style screen; any other value falls through to the
				// default-style screen.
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
			// Set after both the match and the error branch, so any triggered attempt counts as
			// handled and the system runs no default action.
			returnValue = true;
		}

		return returnValue;
	}

}
