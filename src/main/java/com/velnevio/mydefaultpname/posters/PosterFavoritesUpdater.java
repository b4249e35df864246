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
		qp.put("appEventID", conference.getEventId());
		qp.put("posterID", Arrays.asList(favorites));
		for (PosterData posterData : posterDao.find(qp)) {
			posterData.toggleBookmark(conference.getAccount(), true);
			posterDao.update(posterData);
		}
		posterDao.close();
	}
}
