/*
 * Handles a tap on the create-account button by starting CreateAccountService with the URL-encoded
 * form fields and the event and client IDs. The listener detaches itself, so further taps do
 * nothing until AccountFailureRunnable attaches it again.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.velnevio.mydefaultpname.account.CreateAccountService;

import java.net.URLEncoder;

final class CreateAccountClickListener implements View.OnClickListener {

	CreateAccountClickListener(final CreateAccountPresenter presenter) {
		this.presenter = presenter;
	}
	
	final CreateAccountPresenter presenter;

	@Override
	public final void onClick(final View v) {
		// Ignore repeated taps within one second
		if ((SystemClock.elapsedRealtime() 
        		- presenter.lastClickTime) < 1000) {
        	return;
        }
    	// Removes this listener from the tapped view. AccountFailureRunnable sets
    	// presenter.clickListener back after a failure.
    	v.setOnClickListener(null);

        // The timestamp lives on the presenter. A second tap 500 ms later gives a difference below
        // 1000 and returns early.
        presenter.lastClickTime = SystemClock.elapsedRealtime();
        
        presenter.showConnectingDialog();
        
		final Intent intent = new Intent(
				presenter.activity,
				CreateAccountService.class);
		// Values are encoded before they reach the service, so "Ann Lee" is sent as "Ann+Lee".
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
    
	}

}
