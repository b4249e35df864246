package com.velnevio.mydefaultpname.tracks;

import com.velnevio.mydefaultpname.dataset.TrackData;

import java.util.concurrent.Callable;

/**
 * Imports the TrackData objects into the database.
 *
 */
final class TrackSaveTask implements Callable<Object> {
	
	/**
	 * Instance of Tracks to save.
	 */
	private final Iterable<TrackData> tracks;
	
	/**
	 * The store that owns this task.
	 */
	private final TrackDataStore owner;
	
	/**
	 * Constructor will set the owning store and the tracks.
	 * @param tDS
	 * @param t
	 */
	TrackSaveTask(TrackDataStore tDS, Iterable<TrackData> t) {
		owner = tDS;
		tracks = t;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object call() throws Exception {
		for (TrackData td : tracks) {
			td.setAppClientID(owner.getConference().getClientId());
			td.setAppEventID(owner.getConference().getEventId());
			
			owner.dao.createOrUpdate(td);
		}
		return null;
	}
}
