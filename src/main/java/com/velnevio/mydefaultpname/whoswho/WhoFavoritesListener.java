package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Marks the who data of a favorites list as bookmarked.
 */
public final class WhoFavoritesListener implements FavoriteHandler {

	@Override
	public void handle(final String id, String[] favs) {
		Conference c = Conference.getConference(id);

		// Get all who data in the favorites list.
		WhoDataStore store = new WhoDataStore(EventScribeApplication.getInstance());
		QueryParams p = new QueryParams();
		p.addEquals("appEventID", c.getEventId());
		p.whereIn("id", Arrays.asList(favs));
		List<WhoData> whos = store.query2(p);

		// Update their bookmark status.
		for (WhoData who : whos) {
			who.setBookmarked("1");
			store.update2(who);
		}

		// Close the store.
		store.close();
	}
}
