/*
 * Sends one exhibitor tracking update as a GET request built from the sync record's post data.
 * Success means the response contains an expected marker string.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

public final class ExhibitorTrackingSync implements SyncHandler {

	@Override
	public final boolean sync(SyncData data) {
		// post data: event id, client id, company id, account key, account id
		final String[] fields = data.getPostData().split("@@@");
		// Needs at least five "@@@"-separated fields; fewer throw ArrayIndexOutOfBoundsException.
		final String url =  String.format("https://www.expo-tracker.example/app/exhibitors/ExhibitorTrackingUpdate.asp?EventId=%s&ClientID=%s&CompanyID=%s&accountKey=%s&AccountID=%s", fields[0], fields[1], fields[2], fields[3], fields[4]);
		return UrlContentCheck.urlContains(url, "Thistlewood");
	}

}
