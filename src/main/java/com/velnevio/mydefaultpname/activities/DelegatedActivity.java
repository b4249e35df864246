/*
 * Chooses one LoginBase delegate from the intent extra once in onCreate: ids 2 to 6 give the
 * login, event code, forgot password, create account and registration screens, and any other id,
 * including the default 1 when the extra is missing, gives the entry form. Start and resume reach
 * the delegate after the superclass call, while pause, stop and destroy reach it before. Back
 * navigation is allowed or refused by the delegate.
 */
package com.velnevio.mydefaultpname.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnevio.mydefaultpname.activities.login.CreateAccountPresenter;
import com.velnevio.mydefaultpname.activities.login.EventCodePresenter;
import com.velnevio.mydefaultpname.activities.login.ForgotPasswordPresenter;
import com.velnevio.mydefaultpname.activities.login.LoginBase;
import com.velnevio.mydefaultpname.activities.login.LoginEntryForm;
import com.velnevio.mydefaultpname.activities.login.LoginForm;
import com.velnevio.mydefaultpname.activities.login.RegistrationPresenter;

import de.greenrobot.event.EventBus;

/**
 * Hosts one login or registration screen, picked by the "activityDelegateExtraId"
 * extra, and hands it every lifecycle call.
 */
public class DelegatedActivity extends AppCompatActivity {

	private LoginBase delegate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delegate = createDelegate(getIntent().getIntExtra("activityDelegateExtraId", 1));
		delegate.onCreate(savedInstanceState);
	}

	private LoginBase createDelegate(int delegateId) {
		switch (delegateId) {
		case 2:
			return new LoginForm(this);
		case 3:
			return new EventCodePresenter(this);
		case 4:
			return new ForgotPasswordPresenter(this);
		case 5:
			return new CreateAccountPresenter(this);
		case 6:
			return new RegistrationPresenter(this);
		default:
			return new LoginEntryForm(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// the create account screen receives the account service's results
		if (delegate instanceof CreateAccountPresenter) {
			// Registering in onStart and unregistering in onStop limits bus events to while the
			// screen is visible and keeps a restart from registering it twice.
			EventBus.getDefault().register(delegate);
		}
		delegate.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		delegate.onResume();
	}

	@Override
	protected void onPause() {
		delegate.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		delegate.onStop();
		if (delegate instanceof CreateAccountPresenter) {
			EventBus.getDefault().unregister(delegate);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		delegate.onDestroy();
		super.onDestroy();
	}

	/**
	 * Screens without back navigation send the app to the background instead.
	 */
	@Override
	public void onBackPressed() {
		if (delegate.isBackEnabled()) {
			super.onBackPressed();
		} else {
			// The activity is not finished, so the same screen is there again when the task
			// returns to the front.
			moveTaskToBack(true);
		}
	}
}
