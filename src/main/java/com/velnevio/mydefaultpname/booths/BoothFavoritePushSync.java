/*
 * Builds a push URL from a queued booth sync record and sends it to the server. The call counts as
 * a success only when the response contains a fixed marker text.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

/**
 * Pushes a booth's scheduled and visited state to the server.
 * 
 * 
 */
public final class BoothFavoritePushSync implements SyncHandler {

	@Override
	public boolean sync(SyncData syncItem) {
		String postData = syncItem.getPostData();
		// Post this to the server...
		String[] splitItem = postData.split("@@@");

		// The server gets the current time in whole seconds, not milliseconds.
		long currentTime = System.currentTimeMillis() / 1000L;

		String basePushUrl = "http://www.planner-host.example/app/planner/FavPushEx2016-01.asp?accountKey=%s&eventID=%s&accountID=%s&boothID=%s&isScheduled=%s&isVisited=%s&date=%s";
		// Post data needs at least five "@@@"-separated fields: account key, event, account, booth
		// and scheduled flag. A sixth field gives the visited flag and defaults to "0", so
		// "k@@@e@@@a@@@b@@@1" sends isVisited=0.
		String pushUrl = String.format(basePushUrl, splitItem[0], splitItem[1], splitItem[2], splitItem[3],splitItem[4], splitItem.length > 5 ? splitItem[5] : "0", currentTime);
		
		return UrlContentCheck.urlContains(pushUrl, "Sampleton");		
	}
	
}
