/*
 * Attendee query sorted by last name, with SQLite's COLLATE NOCASE ignoring letter case.
 */
package com.velnevio.mydefaultpname.attendees.query;

final class LastNameAttendeeQuery extends AbstractAttendeeQuery {

	protected LastNameAttendeeQuery(AttendeeQueryBuilder builder) {
		super(builder);
	}

	@Override
	protected final String getOrderByClause() {
		return "lastName COLLATE NOCASE";
	}

}
