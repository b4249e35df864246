/*
 * Marks a batch of presentations as bookmarked for one conference. It looks the conference up by
 * id and loads the presentations whose ids are in the array through a PresentationDao. For each
 * one it calls toggleBookmark(true) and writes it back, then closes the DAO.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.List;

public final class PresentationBookmarkHandler implements FavoriteHandler {
  @Override
  public void handle(String conferenceId, String[] favs) {
    Conference conf = Conference.getConference(conferenceId);
    PresentationDao presStore = new PresentationDao(EventScribeApplication.getInstance(), conf);
    List<Presentation> prs = presStore.getPresentationsByIds(favs);
    for (Presentation pr : prs) {
      pr.toggleBookmark(true);
      presStore.updatePresentation(pr);
    }
    presStore.close();
  }
}
