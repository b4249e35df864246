package com.velnevio.mydefaultpname.parsers;

import com.velnevio.mydefaultpname.posters.PosterData;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A task that saves the list of parsed PosterData objects in a batch and
 * removes posters that are no longer present.
 */
final class PosterSaveTask implements Callable {
	final PosterParser parser;
	
	PosterSaveTask(PosterParser p) {
		this.parser = p;
	}

	@Override
	public final Object call() throws Exception {
		List<String> ids = new ArrayList<String>();
		
		for (PosterData poster : parser.posters) {
			ids.add(poster.getPosterID());
			
			// Check to see if there is existing data
			PosterData prev = parser.posterDao.queryForSameId(poster);
			
			if (prev != null) {
				// If there is, make sure the newly downloaded data preserves any user input.
				poster.toggleBookmark(parser.conference.getAccount(), "1".equals(prev.getBookmarked()));
				poster.setNotes(prev.getNotes());
				poster.setAddedToContacts(prev.getAddedToContacts());
			}
			
			poster.setAppClientID(parser.conference.getClientId());
			poster.setAppEventID(parser.conference.getEventId());
			
			// Then we save the data or update if it has the same key
			parser.posterDao.createOrUpdate(poster);
		}
		
		// Then, we query the database for the posters not in the collected IDs and delete them
		QueryBuilder<PosterData, String> qb = parser.posterDao.queryBuilder();
		qb.where().eq("appClientID", parser.conference.getClientId())
					.and().eq("appEventID", parser.conference.getEventId())
					.and().notIn("posterID", ids);
		List<PosterData> notIn = parser.posterDao.query(qb.prepare());
		
		parser.posterDao.delete(notIn);

		return null;
	}
}
