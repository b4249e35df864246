/*
 * Sends a poster-presenter favorite change to a remote planner service. The sync payload is split
 * on "@@@" into six values placed into the URL's query parameters. It returns true when the
 * response contains the given marker text.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

public final class PosterFavoriteSync implements SyncHandler {

    @Override
    public final boolean sync(SyncData data) {
        String postData = data.getPostData();
        // Parts map in order to event, account, account key, presenter, date and scheduled flag;
        // fewer than six parts throw ArrayIndexOutOfBoundsException below.
        String[] parts = postData.split("@@@");
        String url = String.format("https://www.planner.example/app/planner/FavPush2016-01.asp?eventID=%s&accountID=%s&accountKey=%s&posterpresenterID=%s&date=%s&isScheduled=%s", parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
        return UrlContentCheck.urlContains(url, "Brightwater");
    }
}
