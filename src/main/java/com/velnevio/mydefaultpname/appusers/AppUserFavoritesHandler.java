/*
 * Given an event id and a list of account ids, loads the app users of that event whose ids match
 * and sets each one's bookmark to "1". Each user is written back with its own update before the
 * DAO is closed.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Marks the app users of a favorites list as bookmarked.
 */
public final class AppUserFavoritesHandler implements FavoriteHandler {

	@Override
	public void handle(final String eventId, String[] favs) {
		Conference c = Conference.getConference(eventId);

		AppUserDao dao = new AppUserDao(EventScribeApplication.getInstance(), c);
		QueryParams p = new QueryParams();
		p.addEquals("appEventID", c.getEventId());
		// Only users already stored are touched. Ids with no row are ignored, and bookmarks on
		// users missing from the list stay as they are.
		p.whereIn("accountID", Arrays.asList(favs));
		List<AppUser> users = dao.query2(p);

		for (AppUser user : users) {
			user.setBookmarked("1");
			dao.update2(user);
		}

		dao.close();
	}
}
