package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import java.sql.SQLException;

/**
 * Enters an event that needs no registration: creates a placeholder account
 * for the device (see {@link AccountRegistrationTask}) and goes on to the event.
 */
public final class RegistrationPresenter extends LoginBase {

	private ProgressDialog progressDialog = null;
	private int savedOrientation;
	private AccountRegistrationTask registrationTask = null;

	public RegistrationPresenter(final AppCompatActivity activity) {
		super(activity);
		this.backEnabled = true;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registrationTask = new AccountRegistrationTask(this);
		registrationTask.execute();
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (registrationTask != null) {
			registrationTask.cancel(true);
		}
	}

	/** Keeps the orientation while the account is created. */
	static void access$3300(final RegistrationPresenter presenter) {
		presenter.savedOrientation = presenter.activity.getRequestedOrientation();
		presenter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	/** Shows the progress dialog. */
	static void access$3400(final RegistrationPresenter presenter) {
		presenter.progressDialog = new ProgressDialog(presenter.activity);
		presenter.progressDialog.setMessage(presenter.activity.getString(R.string.connecting_prompt));
		presenter.progressDialog.setIndeterminate(true);
		presenter.progressDialog.setCancelable(false);
		presenter.progressDialog.show();
	}

	/** Hides the progress dialog. */
	static void access$3500(final RegistrationPresenter presenter) {
		if (presenter.progressDialog != null && presenter.progressDialog.isShowing()) {
			presenter.progressDialog.dismiss();
		}
	}

	/** Restores the orientation. */
	static void access$3100(final RegistrationPresenter presenter) {
		presenter.activity.setRequestedOrientation(presenter.savedOrientation);
	}

	/** Goes on to the event through the banner screen. */
	static void access$3600(final RegistrationPresenter presenter) {
		presenter.activity.startActivity(QueueIntents.createBannerIntent(presenter.activity));
		presenter.activity.finish();
	}

	/** Stores the new account and marks the event logged in. */
	static void access$3700(final RegistrationPresenter presenter, final AccountDetails details) {
		EventScribeApplication.setAccountDetails(details);
		final AppInfo appInfo = presenter.getAppInfo();
		appInfo.setLoggedIn(true);
		CurrentUserPrefs.saveLoadedIds(appInfo.getEventID(), appInfo.getClientID());
		try {
			presenter.getHelper().getDao(AppInfo.class).update(appInfo);
		} catch (SQLException e) {
			presenter.handleDbError();
		}
	}
}
