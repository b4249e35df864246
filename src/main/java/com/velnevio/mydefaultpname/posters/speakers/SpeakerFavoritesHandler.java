/*
 * Marks speakers as favorites. It looks up the conference by id, loads the speakers matching the
 * given ids through a PosterSpeakerDao, bookmarks and saves each one, and then closes the DAO.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.Iterator;

/**
 * Adds the given speakers to Favorites.
 * 
 */
public final class SpeakerFavoritesHandler implements FavoriteHandler {

	@Override
	public final void handle(String conferenceId, String[] ids) {
		Conference conference = Conference.getConference(conferenceId);
		PosterSpeakerDao dao = new PosterSpeakerDao(
				EventScribeApplication.getInstance(), conference);
		PosterPresenterList posters = dao.findSpeakers(ids);
		// The list is iterated with a raw Iterator, so each element must be cast to
		// PosterSpeakerItem.
		for (Iterator iterator = posters.iterator(); iterator.hasNext();) {
			PosterSpeakerItem speaker = (PosterSpeakerItem) iterator.next();
			speaker.toggleBookmark(true);
			dao.saveSpeaker(speaker);
		}
		dao.close();
	}

}
