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
		String[] things = data.getPostData().split("@@@");
		String url = String.format("http://www.apphost.example/app/posters/PosterBookmark2015-01.asp?EventID=%s&ClientID=%s&AccountID=%s&posterid=%s&AccountKey=%s&posterBookmark=%s&AccountFirstName=%s&AccountLastName=%s&AccountEmail=%s", enc(things[0]), enc(things[1]), enc(things[2]), enc(things[3]), enc(things[4]), enc(things[5]), enc(things[6]), enc(things[7]), enc(things[8]));
		return UrlContentCheck.urlContains(url, "Hollowbrook");

	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
