/*
 * Holds the batch body for ExhibitorNotesRepository.createOrUpdate. For each note, it stamps the
 * repository conference's client and event IDs, then creates or updates the row.
 */
package com.velnevio.mydefaultpname.booths.notes;

import java.util.concurrent.Callable;

final class NotesBatchTask implements Callable {

    final ExhibitorNotesRepository repository;
    final Iterable items;

	NotesBatchTask(ExhibitorNotesRepository repository, Iterable items) {
		this.repository = repository;
		this.items = items;
	}

	@Override
	public final Object call() throws Exception {
		// The cast is unchecked, so a non-note element would throw ClassCastException partway
		// through the batch.
		for (ExhibitorNotesData dirty : (Iterable<ExhibitorNotesData>)items) {
			repository.dao.queryForSameId(dirty);
			dirty.setAppClientID(repository.getConference().getClientId());
			dirty.setAppEventID(repository.getConference().getEventId());
			repository.dao.createOrUpdate(dirty);
		}
		return null;
	}

}
