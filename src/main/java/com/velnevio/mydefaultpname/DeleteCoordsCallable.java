/*
 * Deletes the given segment entries through the DAO, one at a time, and returns null once the loop
 * ends.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.coords.CoordsData;
import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes old segments within a batch task callable.
 *
 */
final class DeleteCoordsCallable implements Callable<Void> {
	
	private final List<CoordsData> segments;
	private final Dao<CoordsData, Integer> dao;
	private final SaveNotesTask owner;
	
	DeleteCoordsCallable(SaveNotesTask saveNotesTask, List<CoordsData> temp,
			Dao<CoordsData, Integer> cdm) {
		super();
		this.owner = saveNotesTask;
		this.segments = temp;
		this.dao = cdm;
	}

	@Override
	public Void call() throws Exception {
		for (int i = 0; i < segments.size(); i++) {								
			// Entries with an id of zero or less are skipped and never reach the DAO; only entries
			// with positive ids are deleted.
			if(segments.get(i).getId()>0){
				dao.delete(segments.get(i));
			}
		}

		return null;
	}
}
