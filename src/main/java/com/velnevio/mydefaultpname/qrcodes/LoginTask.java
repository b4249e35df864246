/*
 * Runs the scanned-code login off the UI thread. onPreExecute saves the requested orientation,
 * follows the sensor and shows a cancelable progress dialog. doInBackground posts the login
 * parameters and parses the account reply. onPostExecute hides the dialog, restores the
 * orientation, then opens the banner screen and finishes on success, or shows the error. The task
 * and LoginCancelListener share progressDialog, savedOrientation and loginTask on
 * LoginScannerActivity.
 */
package com.velnevio.mydefaultpname.qrcodes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import java.sql.SQLException;

/**
 * AsyncTask for logging in.
 */
final class LoginTask extends AsyncTask<Object, Object, String> {
	final LoginScannerActivity activity;

	LoginTask(LoginScannerActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unused")
	@Override
	protected final String doInBackground(Object... unused) {
		return performLogin();
	}

	@Override
	protected final void onPostExecute(String errorMessage) {
		// After a cancel the listener has already restored the orientation, so no UI work is done.
		if (isCancelled()) {
			return;
		}

		// The dialog is hidden, not dismissed, because onPreExecute reuses the same instance on
		// the next attempt.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.hide();
		}

		// Restore the saved orientation
		activity.setRequestedOrientation(activity.savedOrientation);

		// A null message means success: performLogin returns null only when the parser reported
		// details and no errors.
		if (errorMessage == null) {
			QueueIntents.getInstance();
			Intent bannerIntent = QueueIntents.createBannerIntent(activity);
			activity.startActivity(bannerIntent);
			activity.finish();
		} else {
			DeviceUtils.startLoginError(activity, null, errorMessage);
		}
	}

	@Override
	protected final void onPreExecute() {
		// Save the orientation and follow the sensor while logging in
		activity.savedOrientation = activity.getRequestedOrientation();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

		// Initialize the progress dialog if we need to
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.connecting_prompt));
			activity.progressDialog.setIndeterminate(true);
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setOnCancelListener(new LoginCancelListener(activity));
		}

		activity.progressDialog.show();
	}

	/**
	 * Processes the login using the parameters read from the scanned code.
	 * 
	 * @return An error message, or null when the login succeeded
	 */
	private String performLogin() {
		String jobStatus = null;
		boolean authSuccess = false;

		// Without a network, no request is sent and the AppInfo record is left unchanged.
		if (!NetworkUtils.isNetworkAvailable(EventScribeApplication.getInstance())) {
			jobStatus = "Internet Connection is down.  Please check internet and try again later.";
		} else {
			AccountParser accountParser = new AccountParser(activity, activity.getConference());
			new HttpUtils(activity, activity.getConference());

			/* Build the parameters for our POST */
			StringBuilder postBuilder = new StringBuilder();
			// The body is loginParams, then eventID and clientID from AppInfo, then extraParams as
			// is. For example, "a=1" with eventID E, clientID C and empty extras gives
			// "a=1&eventID=E&clientID=C".
			postBuilder.append(activity.loginParams).append("&eventID=").append(activity.getAppInfo().getEventID())
				.append("&clientID=").append(activity.getAppInfo().getClientID()).append(activity.extraParams);

			/* Send the params */
			try {
				// Any exception from the request or parsing returns the generic error at once and
				// skips the AppInfo update.
				HttpUtils.parseXmlWithFallback(
					"www.events-portal.example/app/accounts/launchpad2016-01.asp",
					postBuilder.toString(),
					accountParser);
			} catch (Exception e) {
				e.printStackTrace();
				return "Error logging in.  Please make sure you have an internet connection by opening your browser and then try again.";

			}

			// Missing account details mean no usable reply. A non-null error string from the
			// parser becomes the message shown to the user.
			if (accountParser.getAccountDetails() == null) {
				jobStatus = "Error logging in.  Please make sure you have an internet connection by opening your browser and then try again.";
			} else {
				if (accountParser.getAccountErrors() == null) {
					authSuccess = true;
					EventScribeApplication.setAccountDetails(accountParser.getAccountDetails());
					jobStatus = null;
				} else {
					jobStatus = accountParser.getAccountErrors();
				}
			}
		}

		// Update the App Info record with the login results
		if (authSuccess) {
			AppInfo ai = activity.getAppInfo();
			ai.setLoggedIn(true);
			CurrentUserPrefs.saveLoadedIds(ai.getEventID(), ai.getClientID());

			try {
				AppDatabaseHelper.getInstance(activity).getDao(AppInfo.class).update(ai);
			} catch (SQLException e) {
				activity.handleDatabaseError();
			}
		}

		return jobStatus;
	}
}
