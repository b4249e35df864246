/*
 * Writes each note collected by a NotesParser to the database, tagged with the conference's client
 * and event IDs; the parser's notesDao, notes and conference must be set before call runs.
 */
package com.velnevio.mydefaultpname.parsers;

import com.velnevio.mydefaultpname.dataset.NotesData;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.concurrent.Callable;

/**
 * A task that saves the list of parsed notes in a batch.
 */
final class NotesSaveTask implements Callable {
	final NotesParser parser;
	
	NotesSaveTask(NotesParser p) {
		this.parser = p;
	}
	
	@Override
	public final Object call() throws Exception {				
		QueryBuilder<NotesData, Integer> qb = parser.notesDao.queryBuilder();
		
		for (NotesData note : parser.notes) {
			// Clearing drops the previous note's where clause, so one builder serves every lookup.
			qb.clear();
			qb.where().eq("notesPresentationID", note.getNotesPresentationID()).and().eq("notesSlideNumber", note.getNotesSlideNumber());
			NotesData prev = parser.notesDao.queryForFirst(qb.prepare());
			
			if (prev != null) {
				// Reusing the stored row's id makes createOrUpdate overwrite that row instead of
				// adding a duplicate.
				note.setID(prev.getId());
			} 
			
			note.setAppClientID(parser.conference.getClientId());
			note.setAppEventID(parser.conference.getEventId());
			
			parser.notesDao.createOrUpdate(note);
		}

		return null;
	}
}
