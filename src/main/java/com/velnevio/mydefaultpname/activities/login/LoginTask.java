/*
 * Runs a username and password login off the UI thread for a LoginForm. onPreExecute saves the
 * requested orientation, switches to sensor orientation and shows a cancelable progress dialog.
 * doInBackground checks the input, posts the credentials and, on success, marks the app logged in
 * and stores it. onPostExecute restores the orientation and then either opens the banner screen or
 * shows the returned text. A null result means success, and any string is an error message to
 * display.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.net.URLEncoder;
import java.sql.SQLException;

final class LoginTask extends AsyncTask<Void, Void, String> {

	final LoginForm owner;
	
	LoginTask(LoginForm outer) {
		owner = outer;
	}
	
	@Override
	protected final String doInBackground(Void... params) {
		return performLogin();
	}

	@Override
	protected final void onPostExecute(String result) {
		if (!this.isCancelled()) {
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				// hide keeps the dialog on the form, so a later run shows it again; onPreExecute
				// builds a new one only when the field is null.
				owner.progressDialog.hide();
			}
			owner.activity.setRequestedOrientation(owner.savedOrientation);
			if (result == null) {
				Intent bIntent = QueueIntents.getInstance()
						.createBannerIntent(owner.activity);
				owner.activity.startActivity(bIntent);
				owner.activity.finish();
			} else {
				DeviceUtils.startLoginError(owner.activity, null, result);
				
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		owner.savedOrientation = owner.activity.getRequestedOrientation();
		owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		if (owner.progressDialog == null) {
			owner.progressDialog = new ProgressDialog(owner.activity);
			owner.progressDialog.setMessage(owner.activity
					.getString(R.string.connecting_prompt));
			owner.progressDialog.setIndeterminate(true);
	        owner.progressDialog.setCancelable(true);
	        owner.progressDialog.setOnCancelListener(new LoginCancelListener(owner));
		}
        owner.progressDialog.show();
	}
	private String performLogin() {
		// Checked first, so when offline no request is made and only this message is returned.
		if (!com.velnevio.mydefaultpname.utils.NetworkUtils.isNetworkAvailable(owner.activity)) {
			return "Internet Connection is down.  Please check internet and try again later.";
		}

		String result = null;

		// All whitespace is stripped, so " jo hn " becomes "john"; a field holding only spaces
		// becomes empty and fails the check below.
		String password = owner.passwordField.getText().toString()
				.replaceAll("\\s+", "");
		String username = owner.usernameField.getText().toString()
				.replaceAll("\\s+", "");

		if (StringUtils.hasText(password)
				&& StringUtils.hasText(username)) {
			AccountParser accountParser = new AccountParser(
					owner.activity, owner.getConference());
			new HttpUtils(owner.activity, owner.getConference());
			try {
				// Values are URL-encoded as UTF-8 so characters like & cannot split the form body,
				// e.g. "a&b" becomes "a%26b".
				String encodedPassword = URLEncoder
						.encode(password, "utf-8");
				StringBuilder strBuild = new StringBuilder();
				strBuild.append("password=").append(encodedPassword)
						.append("&eventID=").append(owner.getAppInfo().getEventID())
						.append("&clientID=")
						.append(owner.getAppInfo().getClientID()).append("&Username=")
						.append(URLEncoder.encode(username, "utf-8"));
				HttpUtils.parseXmlWithFallback(
						"www.conference-portal.example/app/accounts/launchpad2016-01.asp"
						, strBuild.toString(), accountParser);
			} catch (Exception e) {
				return "Error logging in.  Please make sure you have an internet connection by opening your browser.  If you have an internet connection, verify your username and password and try again.";
			}
				
			// Missing account details count as a connection problem, and parser errors are shown
			// as they are; only when both checks pass does the login count as successful.
			if (accountParser.getAccountDetails() == null) {
				result = "Error logging in.  Please make sure you have an internet connection by opening your browser and then try again.";
			} else if (accountParser.getAccountErrors() != null) {
				result = accountParser.getAccountErrors();
			} else {
				// Everything went great, save the account details.
				EventScribeApplication.setAccountDetails(accountParser.getAccountDetails());
				AppInfo appinfo = owner.getAppInfo();
				appinfo.setLoggedIn(true);
				CurrentUserPrefs.saveLoadedIds(appinfo.getEventID(), appinfo.getClientID());
				
				// A failed update goes to the form's handleDbError, but result stays null, so the
				// banner screen still opens.
				try {
					owner.getHelper().getDao(AppInfo.class).update(appinfo);
				} catch (SQLException e) {
					owner.handleDbError();
				}
			}
		} else {
			result = "Please fill out both fields to login.";
		}
		
		return result;
	}
}
