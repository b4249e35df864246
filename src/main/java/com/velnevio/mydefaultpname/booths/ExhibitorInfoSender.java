/*
 * Asks for an exhibitor to receive the user's details through the app's sync queue. send stores a
 * SyncData row whose post data is six '@@@'-joined fields and starts a sync. sync later splits
 * those fields into the query of the exhibitor web request.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.text.TextUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.sync.SyncHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the user's details to an exhibitor who was asked for information.
 */
public final class ExhibitorInfoSender implements SyncHandler {

	/**
	 * Queues the request for the booth and starts its sync.
	 */
	public static void send(final Context context, final BoothData booth, final Conference conference) {
		AccountDetails account = conference.getAccount();
		SyncData data = new SyncData();
		// Using the booth id as the data id ties the queued request to this booth.
		data.setDataId(booth.getBoothID());
		data.setDataType(SyncData.SEND_EXHIBITOR_INFO_TYPE);
		// post data: event id, client id, company id, booth id, account key, account id
		List<String> postData = new ArrayList<String>();
		postData.add(account.getAppEventID());
		postData.add(account.getAppClientID());
		postData.add(booth.getCompanyID());
		postData.add(booth.getBoothID());
		postData.add(account.getAccountKey());
		postData.add(account.getAccountID());
		data.setPostData(TextUtils.join("@@@", postData));

		SyncDataDao dao = new SyncDataDao(context, conference);
		dao.addData(data);
		dao.close();

		Navigator.startSync(context, data);
	}

	@Override
	public final boolean sync(SyncData data) {
		// Indexes 0 to 5 follow the order written in send. A post string with fewer than six
		// fields throws ArrayIndexOutOfBoundsException.
		final String[] fields = data.getPostData().split("@@@");
		final String url = String.format("https://www.expo-tracker.example/app/exhibitors/ExhibitorSendInfo.asp?EventId=%s&ClientID=%s&CompanyID=%s&BoothID=%s&accountKey=%s&AccountID=%s", fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
		// Success is judged only by whether the response text contains a fixed marker word.
		return UrlContentCheck.urlContains(url, "Thistlewood");
	}
}
