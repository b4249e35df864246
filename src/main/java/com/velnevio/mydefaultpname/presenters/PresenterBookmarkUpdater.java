/*
 * Handles favorites for a conference by loading the presenters whose ids are listed, calling
 * toggleBookmark(true) on each one and saving it through the same PresenterDao. The DAO is closed
 * once the loop ends.
 */
package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.Iterator;

/**
 * This class marks the given presenters as bookmarked.
 * 
 */
public final class PresenterBookmarkUpdater implements FavoriteHandler {

  /*
   * FavoriteHandler Methods
   */

  @Override
  public void handle(String conferenceId, String[] contentIds) {
    Conference conference = Conference.getConference(conferenceId);
    PresenterDao dao =
        new PresenterDao(EventScribeApplication.getInstance(), conference);

    for (Iterator iterator = dao.getPresentersByIds(contentIds).iterator(); iterator.hasNext();) {
      Presenter presenter = (Presenter) iterator.next();
      presenter.toggleBookmark(true);
      // Saving inside the loop stores each presenter as soon as its flag is set, instead of in one
      // batch after the loop.
      dao.updatePresenter(presenter);
    }
    dao.close();
  }
}
