package com.velnevio.mydefaultpname.parsers;

import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A task for storing the gathered notes data into the database.
 */
final class PosterNotesSaveTask implements Callable {
	final PosterNotesParser parser;
	
	PosterNotesSaveTask(PosterNotesParser p) {
		this.parser = p;
	}

	@Override
	public final Object call() throws Exception {
		// Create a sync data dao
		SyncDataDao sync = new SyncDataDao(parser.context, parser.conference);
		
		for (String key : parser.notesByPosterId.keySet()) {
			PosterData p = parser.posterDao.queryForId(key);
			
			List<SyncData> toConsider = sync.findUnsyncedByTypeAndId("PosterNotesData", key);
			
			// Only overwrite the notes when there is no pending sync data for this poster
			if (toConsider == null || toConsider.size() == 0) {
				p.setNotes(parser.notesByPosterId.get(key));
				parser.posterDao.update(p);
			}
		}
		
		sync.close();
		
		return null;
	}
}
