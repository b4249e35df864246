/*
 * Sends one favorite change to the planner server as a GET request. The queued post data is split
 * into five fields, each URL-encoded into the query string. The sync counts as successful only
 * when the response body contains the expected marker text.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.network.UrlContentCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

public final class PresentationFavoritePusher implements SyncHandler {

	@Override
	public final boolean sync(SyncData d) {
		// Fields are positional: account key, event id, account id, presentation id, scheduled
		// flag. Fewer than five, including trailing empty fields that split drops, throws
		// ArrayIndexOutOfBoundsException; extra fields are ignored.
		String[] fields = d.getPostData().split("@@@");
		
		// The date parameter is the current time in whole epoch seconds, so 1500000123456 ms
		// becomes 1500000123.
		String url = String.format("https://www.planner.example/app/planner/FavPush2016-01.asp?accountKey=%s&eventID=%s&accountID=%s&presentationID=%s&isScheduled=%s&date=%s", encode(fields[0]), encode(fields[1]), encode(fields[2]), encode(fields[3]), encode(fields[4]), System.currentTimeMillis()/1000);
		
		return UrlContentCheck.urlContains(url, "Brightwater");
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java platforms are required to support UTF-8, so this branch only wraps the checked
			// exception.
			throw new IllegalStateException(e);
		}
	}

	
}
