/*
 * Sync handler for the personal summary email request. It splits the "@@@" post data built by
 * SummaryEmailer into key, event ID and client ID, puts them into a request address, and reports
 * success when the response contains "1".
 */
package com.velnevio.mydefaultpname.personal_summary;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

public final class SummaryPostHandler implements SyncHandler {

	public SummaryPostHandler() {
		super();
	}

	@Override
	public final boolean sync(final SyncData data) {
		boolean success = false;

		// Fewer than three parts throws ArrayIndexOutOfBoundsException on the format call below.
		String[] postData = data.getPostData().split("@@@");
		
		String urlText = String.format("https://www.conference-app.example/app/notes/SummaryLauncherEmail.asp?AccountKey=%s&AccountEventID=%s&AccountClientID=%s",
								postData[0],
								postData[1],
								postData[2]);
		
		String parseString = "1";
		
		success = UrlContentCheck.urlContains(urlText, parseString);

		return success;
	}
}
