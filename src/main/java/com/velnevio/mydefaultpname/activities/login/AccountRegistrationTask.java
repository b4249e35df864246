/*
 * Creates an account off the UI thread for a user who skips registration, using fixed identity
 * values instead of form input. onPreExecute and onPostExecute call numbered static helpers on
 * RegistrationPresenter around the network work. A null result from doInBackground means success
 * and any other value is the message to show. On success, the skip is recorded in preferences
 * under a key that includes the event ID.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.os.AsyncTask;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

final class AccountRegistrationTask
        extends AsyncTask<Void, Void, String> {

	AccountRegistrationTask(final RegistrationPresenter presenter) {
		super();
		this.owner = presenter;
	}

	final RegistrationPresenter owner;

	@Override
	protected final String doInBackground(final Void... params) {
		return createAccount();
	}

	@Override
	protected final void onPostExecute(final String errorMessage) {
		// A cancelled task leaves the screen as it is, and none of the presenter helpers run.
		if (!isCancelled()) {
			RegistrationPresenter.access$3500(owner);
	        RegistrationPresenter.access$3100(owner);

	        if (errorMessage == null) {
	            RegistrationPresenter.access$3600(owner);

				// The key ends with the event ID, so for event ID 42 the preference
				// "skippedRegistration42" is set to "1".
				CurrentUserPrefs.putValue("skippedRegistration"
	                    + owner.getAppInfo().getEventID(), "1");
	    	} else {
	    		DeviceUtils.startLoginError(owner.activity, null, errorMessage);
	    	}
		}
	}
	
	@Override
	protected final void onPreExecute() {
		RegistrationPresenter.access$3300(owner);
        RegistrationPresenter.access$3400(owner);
	}
	
	/**
	 * Returns null on success and otherwise a message. The network check comes first, so with no
	 * connection no request is made.
	 */
	private String createAccount() {
		String errorMessage = null;
		if (!NetworkUtils.isNetworkAvailable(owner.activity)) {
			errorMessage = "Internet Connection is down.  Please check "
					+ "internet and try again later.";
		} else {
			// Placeholder identity for an account created without registration
			final String url = String.format(
					"https://www.events.example/app/accounts/AccountCreate2015-02.asp?FirstName=%s&LastName=%s&Email=%s&ClientID=%s&EventID=%s",
					"111", "111", "111@111" + ".com",
					owner.getAppInfo().getClientID(), owner.getAppInfo()
							.getEventID());

			final AccountParser parser = new AccountParser(owner.activity,
					owner.getConference());

			new HttpUtils(owner.activity, owner.getConference());
			// Set before the request so that any exception thrown by parseXml returns this generic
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

			// Success depends only on the parser reporting no errors. The parsed details then go
			// to access$3700 and the message is cleared.
			if (parser.getAccountErrors() == null) {
				RegistrationPresenter.access$3700(owner, details);

				errorMessage = null;
			} else {
				errorMessage = parser.getAccountErrors();
			}
		}
		
		return errorMessage;
	}

}
