/*
 * Collects the DAO, event id and search text. The AppUserQuery constructor reads them straight
 * from these package-private fields, and any field left unset stays null.
 */
package com.velnevio.mydefaultpname.appusers.query;

import com.velnevio.mydefaultpname.appusers.AppUserDao;

/**
 * Methods will return itself to allow sequence
 *
 */
public final class AppUserQueryBuilder {

	AppUserDao dao;
	String eventId;
	CharSequence searchText;

	public final AppUserQueryBuilder setDao(AppUserDao dao) {
		this.dao = dao;
		return this;
	}

	public final AppUserQueryBuilder setEventId(String eventId) {
		this.eventId = eventId;
		return this;
	}

	public final AppUserQueryBuilder setSearchText(CharSequence searchText) {
		this.searchText = searchText;
		return this;
	}

}
