/*
 * Pushes a bookmark change by filling a URL from the sync data's post string and reporting whether
 * the response contains a marker.
 */
package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

/**
 * Pushes a who data bookmark change to the server.
 */
public final class WhoFavoritesPusher implements SyncHandler {

	@Override
	public boolean sync(final SyncData data) {
		// Expects six @@@-separated fields in URL parameter order, and fewer than six throws.
		String[] d = data.getPostData().split("@@@");
		String url = String.format("http://planner.example/app/planner/FavPush2016-01.asp?eventID=%s&accountID=%s&accountKey=%s&whoID=%s&date=%s&isScheduled=%s", d[0], d[1], d[2], d[3], d[4], d[5]);
    	return UrlContentCheck.urlContains(url, "Doevale");
	}
}
