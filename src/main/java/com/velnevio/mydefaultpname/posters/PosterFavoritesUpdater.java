/*
 * Applies a list of favorite poster IDs to one conference. It finds the conference by client ID,
 * queries that event's posters whose IDs are in the list, and marks each one bookmarked for the
 * conference account before saving it. IDs with no matching poster are ignored.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.Arrays;

public final class PosterFavoritesUpdater
		implements FavoriteHandler {
	@Override
	public final void handle(String clientId, String[] favorites) {
		Conference conference = Conference.getConference(clientId);
		PosterDao posterDao = new PosterDao(EventScribeApplication.getInstance());
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		qp.whereIn("posterID", Arrays.asList(favorites));
		for (PosterData posterData : posterDao.query2(qp)) {
			// Passing true sets the bookmark rather than flipping it, so applying the same
			// favorites twice leaves the posters bookmarked.
			posterData.toggleBookmark(conference.getAccount(), true);
			posterDao.update2(posterData);
		}
		posterDao.close();
	}
}
