/*
 * Sends a poster's bookmark change to the server as a GET request. The queued post data is split
 * on the @@@ separator into nine values, and each is URL-encoded into the query string. The sync
 * succeeds only if the response contains the expected marker text.
 */
package com.velnevio.mydefaultpname.posters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

/**
 * Syncs the poster's bookmarked state.
 */
public final class PosterBookmarkSyncTask implements SyncHandler {
	@Override
	public final boolean sync(SyncData data) {
		// With no limit, trailing empty pieces are dropped, so fewer than nine pieces makes the
		// indexing below throw.
		String[] things = data.getPostData().split("@@@");
		String url = String.format("https://www.apphost.example/app/posters/PosterBookmark2015-01.asp?EventID=%s&ClientID=%s&AccountID=%s&posterid=%s&AccountKey=%s&posterBookmark=%s&AccountFirstName=%s&AccountLastName=%s&AccountEmail=%s", encode(things[0]), encode(things[1]), encode(things[2]), encode(things[3]), encode(things[4]), encode(things[5]), encode(things[6]), encode(things[7]), encode(things[8]));
		return UrlContentCheck.urlContains(url, "Hollowbrook");

	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
