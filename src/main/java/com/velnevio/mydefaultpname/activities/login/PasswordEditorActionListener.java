/*
 * Starts a login from the password field's keyboard action when the field has text, storing the
 * task on the form so other code can cancel it.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velnevio.mydefaultpname.utils.StringUtils;

final class PasswordEditorActionListener implements TextView.OnEditorActionListener {

	final LoginForm owner;
	
	PasswordEditorActionListener(LoginForm outer) {
		owner = outer;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled = false;
    	// A key press sends both a down and an up event; only the down event, or an IME action
    	// with no event, passes, so one Enter starts one login.
    	if ((actionId == EditorInfo.IME_ACTION_GO ||
    		actionId == EditorInfo.IME_ACTION_NEXT ||
			actionId == EditorInfo.IME_ACTION_DONE ||
			event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) &&
			(event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
			StringUtils.hasText(owner.passwordField.getText().toString())) {
    			
    		owner.loginTask = new LoginTask(owner);
			owner.loginTask.execute();
			
			handled = true;
		}
		
		return handled;
	}
	
	
}
