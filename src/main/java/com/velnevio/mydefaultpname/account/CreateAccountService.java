package com.velnevio.mydefaultpname.account;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.holders.KeyValuePair;
import com.velnevio.mydefaultpname.network.HttpUtils;
import com.velnevio.mydefaultpname.parsers.AccountParser;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class CreateAccountService extends IntentService {
	public CreateAccountService() {
		super("CreateAccountService");
	}

	//===========================================
	//  Overridden Methods
	//===========================================
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		//Intent passed in should have data of eventId, clientId, first, last, email.
		String eventId = intent.getStringExtra("eventId");
		String clientId = intent.getStringExtra("clientId");
		String first = intent.getStringExtra("firstName");
		String last = intent.getStringExtra("lastName");
		String email = intent.getStringExtra("email");
			
		KeyValuePair errorMsg = null;
		//Check if there is internet connection BEFORE you attempt to send data.
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			errorMsg = new KeyValuePair(getString(R.string.system_error), getString(R.string.internet_is_down));
			EventBus.getDefault().post(errorMsg);					
		}
		
		String url = "https://www.conferenceapp.example/app/accounts/AccountCreate2015-02.asp?FirstName=" + first + "&LastName=" + last + "&Email=" + email + "&ClientID=" + clientId + "&EventID=" + eventId;		

		Conference c = Conference.getConference(eventId);
		
		//Set up parser and try to connect.
		AccountParser ap = new AccountParser(getApplicationContext(), c);
		new HttpUtils(getApplicationContext(), c);

		try {
			HttpUtils.parseXml(url, ap);
		} catch (Exception e) {
			errorMsg = new KeyValuePair(getString(R.string.system_error), getString(R.string.internet_is_down));
			EventBus.getDefault().post(errorMsg);
			return;
		}
		
		//See if the response reported any errors
		AccountDetails tempAcctTry = ap.getAccountDetails();
		if (StringUtils.isEmpty(ap.getAccountErrors())) {
			EventBus.getDefault().post(new AccountDetailsHolder(tempAcctTry));
		} else {
			//If there were errors, the message comes back in the account ID
			errorMsg = new KeyValuePair(getString(R.string.system_error), tempAcctTry.getAccountID());
			EventBus.getDefault().post(errorMsg);
		}
	}

}
