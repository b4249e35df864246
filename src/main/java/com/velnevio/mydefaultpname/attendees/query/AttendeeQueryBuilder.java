package com.velnevio.mydefaultpname.attendees.query;

import com.velnevio.mydefaultpname.attendees.AttendeeDao;

/**
 * Use the AttendeeQueryBuilder to build up a query for attendees read through
 * an {@link AttendeeDao} and then call {@link AttendeeQueryBuilder#build()} to
 * return an {@link AbstractAttendeeQuery} sorted by last name.
 * <p/>
 * For sample usage:
 * 
 * <pre>
 * new AttendeeQueryBuilder()
 * 	.setDataSource(myDao)
 * 	.setAppEventId(&quot;eventID&quot;)
 * 	.setSearchText(editText.getText())
 * 	.build()
 * 	.getItems();
 * </pre>
 * 
 */
public final class AttendeeQueryBuilder {

	AttendeeDao dataSource;
	String appEventId;
	CharSequence searchText;
	boolean bookmarkedOnly = false;

	public final AttendeeQueryBuilder setSearchText(final CharSequence searchText) {
		this.searchText = searchText;
		return this;
	}

	public final AttendeeQueryBuilder setDataSource(final AttendeeDao dataSource) {
		this.dataSource = dataSource;
		return this;
	}

	public final AttendeeQueryBuilder setAppEventId(final String appEventId) {
		this.appEventId = appEventId;
		return this;
	}

	public final AttendeeQueryBuilder setBookmarkedOnly(final boolean bookmarkedOnly) {
		this.bookmarkedOnly = bookmarkedOnly;
		return this;
	}
	
	public final AbstractAttendeeQuery build() {
		return new LastNameAttendeeQuery(this);
	}

}
