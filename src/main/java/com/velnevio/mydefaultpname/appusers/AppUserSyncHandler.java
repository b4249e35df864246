/*
 * Turns a queued app user bookmark record into a server push request and reports whether the
 * server accepted it.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

/**
 * Pushes an app user bookmark change to the server.
 */
public final class AppUserSyncHandler implements SyncHandler {

	@Override
	public boolean sync(final SyncData data) {
		// Fields arrive in the order AppUserSyncTask joins them.
		String[] d = data.getPostData().split("@@@");
		String url = String.format("https://www.planner.example/app/planner/FavPush2016-01.asp?eventID=%s&accountID=%s&accountKey=%s&appUserID=%s&date=%s&isScheduled=%s", d[0], d[1], d[2], d[3], d[4], d[5]);
		// The push succeeds only when the response contains the marker string.
		return UrlContentCheck.urlContains(url, "Brightwater");
	}
}
