/*
 * Sends one presenter favorite to the server by splitting the sync record's post data into fields
 * and placing them into a fixed FavPush URL. It reports success when UrlContentCheck finds a fixed
 * marker string in that URL's content.
 */
package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;

/**
 * This class pushes a presenter favorite to the web server.
 * 
 */
public final class PresenterFavoritePusher
    implements SyncHandler {

  @Override
  public boolean sync(SyncData d) {
    // Post data must hold at least six pieces separated by "@@@", in the order event id, account
    // id, account key, presenter id, date and scheduled flag; with fewer, pieces[5] throws
    // ArrayIndexOutOfBoundsException.
    String[] pieces = d.getPostData().split("@@@");
    
    // Push the presenter favorite to the web server.
    String target = String.format(
        new StringBuilder().append("https://www.eventapp.example/app/planner/")
            .append("FavPush").append("2016-01")
            .append(".asp?").append("eventID=%s").append("&accountID=%s")
            .append("&accountKey=%s").append("&presenterID=%s")
            .append("&date=%s").append("&isScheduled=%s").toString(),
        pieces[0], pieces[1], pieces[2], pieces[3], pieces[4], pieces[5]);
    return UrlContentCheck.urlContains(target,
        "Hartwell");
  }

}
