package com.velnevio.mydefaultpname.booths;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the parsed booths, keeping the user's bookmarked and visited flags,
 * and deletes the booths of the event that are no longer in the feed.
 */
final class BoothSaveTask implements Callable<Object> {
	final BoothParseHandler handler;

	BoothSaveTask(BoothParseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final Object call() throws Exception {
		List<String> activeBoothIDs = new ArrayList<String>();

		for (BoothData booth : handler.booths) {
			activeBoothIDs.add(booth.getBoothID());
			booth.setAppClientID(handler.conference.getClientId());
			booth.setAppEventID(handler.conference.getEventId());

			BoothData existingBooth = handler.dao.queryForSameId(booth);
			if (existingBooth != null) {
				booth.setBookmarked(existingBooth.getBookmarked());
				booth.setVisited(existingBooth.getVisited());
			}
			handler.dao.createOrUpdate(booth);
		}

		QueryBuilder<BoothData, String> qb = handler.dao.queryBuilder();
		qb.where().eq("appClientID", handler.conference.getClientId())
				.and().eq("appEventID", handler.conference.getEventId())
				.and().notIn("boothID", activeBoothIDs);
		handler.dao.delete(handler.dao.query(qb.prepare()));
		return null;
	}
}
