/*
 * Asks the server, off the UI thread, whether the entered email is known for this event, while a
 * cancelable progress dialog is shown. A null result leads to a "check your email" toast. Any
 * other result shows a retrieval error through DeviceUtils. Cancelling the dialog cancels the
 * task, which then skips its post-execute work.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import java.net.URLEncoder;

final class ForgotPasswordTask extends
		AsyncTask<Void, Void, String> {

	ForgotPasswordTask(final ForgotPasswordPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	final ForgotPasswordPresenter presenter;

	@Override
	protected final String doInBackground(final Void... params) {
		String errorMessage = null;
		if (NetworkUtils.isNetworkAvailable(presenter.activity)) {
			// Success means urlContains reports that the response holds "1". The email is
			// URL-encoded before it goes into the query.
			if (UrlContentCheck.urlContains(String.format(
					"https://www.events.example/app/accounts/AccountQuery.asp?Email=%s&EventID=%s",
					URLEncoder.encode(presenter.emailField
							.getText().toString()), presenter.getAppInfo()
							.getEventID()), "1")) {
				errorMessage = null;
			} else {
				// onPostExecute checks only for null. Neither this text nor the network message is
				// shown; both lead to the same formatted error.
				errorMessage = "Error";
			}
		} else {
			errorMessage = "Internet Connection is down.  Please check "
					+ "internet and try again later.";
		}

		return errorMessage;
	}

	@Override
	protected final void onPostExecute(final String errorMessage) {
		if (!isCancelled()) {
			if (presenter.progressDialog != null && 
					presenter.progressDialog.isShowing()) {
				// The dialog is only hidden, and onPreExecute creates a new one for each request.
				presenter.progressDialog.hide();
			}
			presenter.activity.setRequestedOrientation(presenter
					.originalOrientation);
	        if (errorMessage == null) {
				Toast.makeText(presenter.activity, "Please check your email.", 
						Toast.LENGTH_LONG).show();
	        } else {
				// The resource string is formatted with "Access Key" as its argument.
				DeviceUtils.startLoginError(presenter.activity, null,
						String.format(presenter.activity.getString(
								R.string.retrieve_access_key_error),
								"Access Key"));
	        }
		}
	}

	@Override
	protected final void onPreExecute() {
		presenter.originalOrientation = presenter.activity.
				getRequestedOrientation();
		// The orientation saved above is restored in onPostExecute or by the cancel listener.
		presenter.activity.setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		presenter.progressDialog = new ProgressDialog(presenter.activity);
		presenter.progressDialog.setMessage(
				presenter.activity.getString(R.string.connecting_prompt));
		presenter.progressDialog.setIndeterminate(true);
		// Because the dialog is cancelable, Back triggers ForgotPasswordCancelListener, which
		// restores the orientation and cancels this task.
		presenter.progressDialog.setCancelable(true);
		presenter.progressDialog.setOnCancelListener(
				new ForgotPasswordCancelListener(presenter));
		presenter.progressDialog.show();
	}

}
