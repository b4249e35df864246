/*
 * Collects the repository, event id and name that PresenterSearchQuery copies out of these
 * package-private fields; each setter returns this builder so calls can be chained, and any value
 * never set stays null.
 */
package com.velnevio.mydefaultpname.presenters.query;

import com.velnevio.mydefaultpname.presenters.PresenterDao;

/**
 * Methods will return itself to allow sequence
 *
 */
public final class PresenterSearchBuilder {

	PresenterDao repository;
	String eventId;
	CharSequence name;

	public final PresenterSearchBuilder setRepository(PresenterDao repository) {
		this.repository = repository;
		return this;
	}

	public final PresenterSearchBuilder setEventId(String eventId) {
		this.eventId = eventId;
		return this;
	}

	public final PresenterSearchBuilder setName(CharSequence name) {
		this.name = name;
		return this;
	}

}
