/*
 * Runs on the UI thread after account creation succeeds. It dismisses the connecting dialog,
 * stores the returned account details application-wide, marks the app as logged in and saves the
 * event and client IDs. It then persists AppInfo, opens the banner screen and closes this
 * activity.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetailsHolder;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import java.sql.SQLException;

final class AccountSuccessRunnable implements Runnable {

	AccountSuccessRunnable(final CreateAccountPresenter presenter,
			AccountDetailsHolder event) {
		this.presenter = presenter;
		this.event = event;
	}
	
	final CreateAccountPresenter presenter;
	final AccountDetailsHolder event;

	@Override
	public final void run() {
		final Fragment prev = presenter.activity.getSupportFragmentManager()
				.findFragmentByTag("dialog");
		if (prev != null) {
			((DialogFragment) prev).dismiss();
		}
		
		EventScribeApplication.setAccountDetails(event.getDetails());
		
		AppInfo appInfo = presenter.getAppInfo();
		appInfo.setLoggedIn(true);
		CurrentUserPrefs.saveLoadedIds(
				appInfo.getEventID(),
				appInfo.getClientID());
				
		// A failed database update goes to handleDbError, but execution still continues to the
		// banner screen below.
		try {
			presenter.getHelper().getDao(AppInfo.class).update(appInfo);
		} catch (SQLException e) {
			presenter.handleDbError();
		}
		
		QueueIntents.getInstance();
		final Intent intent = QueueIntents.createBannerIntent(
				presenter.activity);
		presenter.activity.startActivity(intent);
		// finish removes the create-account screen, so Back does not return to it.
		presenter.activity.finish();
	}
	
}
