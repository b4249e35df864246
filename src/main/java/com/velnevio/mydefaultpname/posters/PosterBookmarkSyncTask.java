package com.velnevio.mydefaultpname.posters;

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
		String url = String.format("http://www.apphost.example/app/posters/PosterBookmark2015-01.asp?EventID=%s&ClientID=%s&AccountID=%s&posterid=%s&AccountKey=%s&posterBookmark=%s&AccountFirstName=%s&AccountLastName=%s&AccountEmail=%s", things[0], things[1], things[2], things[3], things[4], things[5], things[6], things[7], things[8]);
		return UrlContentCheck.urlContains(url, "Hollowbrook");

	}
}
