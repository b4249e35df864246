/*
 * Creates an account from the form fields off the UI thread. onPreExecute saves the orientation,
 * switches to sensor orientation and shows the connecting dialog. doInBackground sends the request
 * and, on success, stores the account state. onPostExecute dismisses the dialog, restores the
 * orientation, and then opens the banner screen or shows the error. A null result means success.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.navigation.QueueIntents;

import java.net.URLEncoder;
import java.sql.SQLException;

final class CreateAccountTask extends 
		AsyncTask<Void, Void, String> {

	/**
	 * No constructor assigns this field. It must be set before execute because every callback
	 * reads it.
	 */
	CreateAccountPresenter presenter;

	@Override
	protected final String doInBackground(final Void... params) {
		return createAccount();
	}

	@Override
	protected final void onPostExecute(final String errorMessage) {
		// A cancelled task skips all UI work here, including dismissing the dialog.
		if (!isCancelled()) {
			final Fragment prev = presenter.activity.getSupportFragmentManager()
					.findFragmentByTag("dialog");
			if (prev != null) {
				((DialogFragment) prev).dismiss();
			}
			// Restores the value saved in onPreExecute.
			presenter.activity.setRequestedOrientation(presenter
					.originalOrientation);
	        if (errorMessage == null) {
	        	QueueIntents.getInstance();
				final Intent intent = QueueIntents
						.createBannerIntent(presenter.activity);
				presenter.activity.startActivity(intent);
				presenter.activity.finish();
	    	} else {
	    		DeviceUtils.startLoginError(presenter.activity, null, errorMessage);
	    	}
		}
	}
	
	@Override
	protected final void onPreExecute() {
		// Saved on the presenter so onPostExecute can restore it after the request.
		presenter.originalOrientation = presenter.activity.getRequestedOrientation();
		presenter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    	presenter.showConnectingDialog();
	}
	
	/**
	 * Returns null on success and otherwise the message to show.
	 */
	private String createAccount() {
		String errorMessage = null;
		if (!NetworkUtils.isNetworkAvailable(presenter.activity)) {
			errorMessage = "Internet Connection is down.  Please check "
					+ "internet and try again later.";
		} else {
			// Form values are URL-encoded so that spaces or ampersands in names stay inside their
			// own query parameter. The IDs are inserted as AppInfo returns them.
			final String url = String.format(
					"https://www.events.example/app/accounts/AccountCreate2015-02.asp?FirstName=%s&LastName=%s&Email=%s&ClientID=%s&EventID=%s",
					URLEncoder.encode(presenter.firstNameField.getText().toString()),
					URLEncoder.encode(presenter.lastNameField.getText().toString()),
					URLEncoder.encode(presenter.emailField.getText().toString()),
					presenter.getAppInfo().getClientID(), presenter.getAppInfo()
							.getEventID());

			final AccountParser parser = new AccountParser(presenter.activity,
					presenter.getConference());

			new HttpUtils(presenter.activity, presenter.getConference());
			// Set before the request so that any exception thrown by parseXml returns this
			// message.
			errorMessage = "Error logging in.  Please make sure you have an "
					+ "internet connection by opening your browser and then try "
					+ "again.";
			try {
				HttpUtils.parseXml(url, parser);
			} catch (Exception ParserConfigurationException) {
				return errorMessage;
			}
			final AccountDetails details = parser.getAccountDetails();

			if (parser.getAccountErrors() == null) {
				// Account state, including the AppInfo database update, is written here on the
				// background thread.
				EventScribeApplication.setAccountDetails(details);
				
				AppInfo appInfo = presenter.getAppInfo();
				appInfo.setLoggedIn(true);
				CurrentUserPrefs.saveLoadedIds(
						appInfo.getEventID(),
						appInfo.getClientID());
						
				// A database failure goes to handleDbError, but the result is still null, so
				// onPostExecute still opens the banner screen.
				try {
					presenter.getHelper().getDao(AppInfo.class).update(appInfo);
				} catch (SQLException e) {					
					presenter.handleDbError();
				}

				errorMessage = null;
			} else {
				errorMessage = parser.getAccountErrors();
			}
		}
		
		return errorMessage;
	}
}
