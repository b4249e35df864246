/*
 * Posts the activity's account IDs, names and optionally its email to a registration URL on a
 * background thread, then reports the outcome on the UI thread. onPreExecute opens a progress
 * dialog and stores it on the activity. doInBackground returns whether the response contains a
 * fixed marker string, using UrlContentCheck.urlContains. onPostExecute dismisses that dialog and
 * shows a toast. In both outcomes it marks the basic profile as posted, saves the account locally
 * and then calls BasicProfileActivity.onProfileSent.
 */
package com.velnevio.mydefaultpname.account;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.network.UrlContentCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ContactSubmitTask extends AsyncTask {
	final BasicProfileActivity activity;

	private ContactSubmitTask(BasicProfileActivity activity) {
		
		this.activity = activity;
	}

	ContactSubmitTask(BasicProfileActivity activity, byte b0) {
		this(activity);
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		
		// When the configuration hides the email requirement, the Email parameter is left out of
		// the query. Otherwise it is appended as a sixth encoded value.
		if(	activity.getConfigInfo().hideUserEmailReq() ) {
            return UrlContentCheck.urlContains(String.format("https://www.vendor.example/app/accounts/AccountRegister2013-01.asp?EventID=%s&ClientID=%s&AccountID=%s&LastName=%s&FirstName=%s", encode(activity.getAccountDetails().getAccountEventID()), encode(activity.getAccountDetails().getAccountClientID()), encode(activity.getAccountDetails().getAccountID()), encode(activity.getAccountDetails().getAccountLastName()), encode(activity.getAccountDetails().getAccountFirstName())),
                    "Halvard");
        }
		else {
            return UrlContentCheck.urlContains(String.format("https://www.vendor.example/app/accounts/AccountRegister2013-01.asp?EventID=%s&ClientID=%s&AccountID=%s&LastName=%s&FirstName=%s&Email=%s", encode(activity.getAccountDetails().getAccountEventID()), encode(activity.getAccountDetails().getAccountClientID()), encode(activity.getAccountDetails().getAccountID()), encode(activity.getAccountDetails().getAccountLastName()), encode(activity.getAccountDetails().getAccountFirstName()), encode(activity.getAccountDetails().getAccountEmail())),
                    "Halvard");
        }
	}

	/**
	 * String.valueOf turns a null field into the text "null" before encoding, and UTF-8 turns
	 * "Smith & Co" into "Smith+%26+Co". UTF-8 is a required charset, so the checked exception is
	 * rethrown unchecked instead of being declared.
	 */
	private static String encode(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

    @Override
    protected final void onPostExecute(Object result) {
    	// Unboxing expects doInBackground to have returned a non-null Boolean.
    	boolean successful = (Boolean) result;
    	
    	// The dialog is dismissed before either toast, so the dialog opened in onPreExecute is
    	// closed on both paths.
    	activity.progressDialog.dismiss();
		if (successful) {
			Navigator.requestDownload(activity.getConference().getEventId(), 3);
	        Toast.makeText(activity, "Information Submitted", Toast.LENGTH_LONG).show();
	        
	        // mark the basic profile as posted
	        activity.getAccountDetails().setBasicProfilePosted(true);
	        
		} else {
	        Toast.makeText(activity, "There was an issue posting your contact information.  It will automatically be tried later.", Toast.LENGTH_LONG).show();
	        
	        // marked as posted as well, the post is retried later
	        activity.getAccountDetails().setBasicProfilePosted(true);
			
		}				
		// Runs after both branches, so the posted flag set above is persisted before the activity
		// is told that sending has finished.
		activity.saveAccountLocally();
		BasicProfileActivity.onProfileSent(activity);
	}

    @Override
    protected final void onPreExecute() {
    	activity.progressDialog = ProgressDialog.show(activity, "", "Contacting Server...");
    }
}
