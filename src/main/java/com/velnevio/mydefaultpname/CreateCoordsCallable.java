/*
 * Stores a save task's segments as new database rows, linking each one to the task's notes record
 * before it is created.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.coords.CoordsData;
import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

/**
 * Create segments within batch task callable.
 *
 */
final class CreateCoordsCallable implements Callable<Void> {
	
	private final Dao<CoordsData, Integer> dao;
	private final SaveNotesTask owner;
	
	CreateCoordsCallable(SaveNotesTask saveNotesTask, Dao<CoordsData, Integer> coordsDataDao) {
		super();
		this.owner = saveNotesTask;
		this.dao = coordsDataDao;
	}

	@Override
	public Void call() throws Exception {
		// The owner's segments and notes are read when call runs, not at construction, so both
		// must be set beforehand; an empty list creates nothing.
		for (int i = 0; i < owner.segments.size(); i++) {
			CoordsData cd = owner.segments.get(i);
			cd.setNotesData(owner.notes);
			dao.create(cd);
		}

		return null;
	}
}
