/*
 * Starts a new-account request when the user confirms keyboard input on the create-account form.
 * The trigger is a Go, Done or Next action, or an Enter key press, and all three fields (email,
 * last name, first name) must hold text. It then shows the presenter's connecting dialog and
 * starts CreateAccountService with the URL-encoded field values plus the event and client IDs from
 * the presenter's app info.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velnevio.mydefaultpname.account.CreateAccountService;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.net.URLEncoder;

final class CreateAccountEditorListener implements TextView.OnEditorActionListener {

	CreateAccountEditorListener(final CreateAccountPresenter presenter) {
		this.presenter = presenter;
	}

	final CreateAccountPresenter presenter;

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId, 
			final KeyEvent keyEvent) {
        if ((actionId == EditorInfo.IME_ACTION_GO ||
        		actionId == EditorInfo.IME_ACTION_DONE ||
        		actionId == EditorInfo.IME_ACTION_NEXT ||
        		(keyEvent != null && 
        		keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && 
        		(keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
        		StringUtils.hasText(presenter.emailField.getText().toString()) &&
        		StringUtils.hasText(presenter.lastNameField.getText().toString()) &&
        		StringUtils.hasText(presenter.firstNameField.getText().toString())) {
        	
    		presenter.showConnectingDialog();
    		final Intent intent = new Intent(
					presenter.activity,
					CreateAccountService.class);
			intent.putExtra("email", URLEncoder.encode(
					presenter.emailField.getText().toString()));
			intent.putExtra("firstName", URLEncoder.encode(
					presenter.firstNameField.getText().toString()));
			intent.putExtra("lastName", URLEncoder.encode(
					presenter.lastNameField.getText().toString()));
			intent.putExtra("eventId", 
					presenter.getAppInfo().getEventID());
			intent.putExtra("clientId", 
					presenter.getAppInfo().getClientID());
			presenter.activity.startService(intent);
    		return true;
        }
        // Returning false leaves the action to the system, so Next still moves focus while a field
        // is empty.
        return false;
	}

}
