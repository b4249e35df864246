/*
 * Orders presenter results by last name, then first name, through the sort clause PresenterQuery
 * applies.
 */
package com.velnevio.mydefaultpname.posters.speakers.query;

public final class NameSortedQuery extends PresenterQuery {

	public NameSortedQuery(PresenterQueryBuilder builder) {
		super(builder);
	}

	@Override
	protected final String getSortOrder() {
		return "posterPresenterLastname, posterPresenterFirstName";
	}

}
