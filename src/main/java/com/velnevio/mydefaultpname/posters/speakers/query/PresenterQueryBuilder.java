/*
 * Collects the DAO, event id and search name that a PresenterQuery subclass reads from these
 * package-private fields when it is constructed. Each setter returns the builder so calls can be
 * chained.
 */
package com.velnevio.mydefaultpname.posters.speakers.query;

import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;

/**
 * Methods will return itself to allow sequence
 *
 */
public final class PresenterQueryBuilder {
		
	PosterSpeakerDao repository;
	String eventId;
	CharSequence name;
	/**
	 * No setter assigns this, so it stays false unless code in this package writes the field
	 * directly.
	 */
	boolean bookmarked = false;
	
	public final PresenterQueryBuilder setRepository(PosterSpeakerDao repository) {
		this.repository = repository;
		return this;
	}
	
	public final PresenterQueryBuilder setEventId(String eventId) {
		this.eventId = eventId;
		return this;
	}
	
	public final PresenterQueryBuilder setName(CharSequence name) {
		this.name = name;
		return this;
	}

}
