package com.velnevio.mydefaultpname.whoswho.query;

import com.velnevio.mydefaultpname.whoswho.WhoDataStore;

/**
 * Use the WhosWhoQueryBuilder to build up a query for the who's who of an
 * event and then call {@link WhosWhoQueryBuilder#build()}.
 *
 */
public final class WhosWhoQueryBuilder {

	WhoDataStore dataStore;
	String eventId;
	CharSequence searchText;

	public final WhosWhoQueryBuilder setDataStore(WhoDataStore dataStore) {
		this.dataStore = dataStore;
		return this;
	}

	public final WhosWhoQueryBuilder setEventId(String eventId) {
		this.eventId = eventId;
		return this;
	}

	public final WhosWhoQueryBuilder setSearchText(CharSequence searchText) {
		this.searchText = searchText;
		return this;
	}

	public final WhosWhoQuery build() {
		return new WhosWhoQuery(this);
	}

}
