/*
 * Builds and runs the attendee list query for one event. The constructor copies the DAO, event id,
 * bookmark flag and search text from an AttendeeQueryBuilder. Each getItems call refills a single
 * reused QueryParams with the event filter, selected columns, an optional OR-LIKE search, the
 * bookmark filter, the sort order and the exclusions, then hands it to the DAO. Subclasses only
 * supply the sort order, through getOrderByClause.
 */
package com.velnevio.mydefaultpname.attendees.query;

import com.velnevio.mydefaultpname.attendees.AttendeeData;
import com.velnevio.mydefaultpname.attendees.AttendeeDao;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public abstract class AbstractAttendeeQuery implements ItemListSource<AttendeeData> {

	private AttendeeDao dataSource;
	private QueryParams dataSource2 = new QueryParams();
	private String appEventId;
	private boolean bookmarkedOnly;
	private CharSequence searchText;

	protected AbstractAttendeeQuery(AttendeeQueryBuilder builder) {
		this.dataSource = builder.dataSource;
		this.appEventId = builder.appEventId;
		this.bookmarkedOnly = builder.bookmarkedOnly;
		this.searchText = builder.searchText;
	}

	@Override
	public final List<AttendeeData> getItems() {
		// The params object is a field reused across calls, so it is cleared first; otherwise
		// conditions from an earlier call would pile up.
		this.dataSource2.clear();

		this.dataSource2.addEquals("appEventID", this.appEventId);
		this.dataSource2.selectColumns("attendeeID", "firstName", "lastName", "company", "bookmarked");

		// When StringUtils.hasText rejects the search text, no LIKE conditions are added.
		if (StringUtils.hasText(this.searchText)) {
			final String searchText = this.searchText.toString();
			this.dataSource2
					.addOrLike("lastName", searchText)
					.addOrLike("firstName", searchText)
					.addOrLike("company", searchText)
					.addOrLike("twitter", searchText)
					.addOrLike("city", searchText)
					.addOrLike("state", searchText)
					.addOrLike("country", searchText)
					.addOrLike("expertizeArea", searchText);
		}

		if (this.bookmarkedOnly) {
			this.dataSource2.addEquals("bookmarked", "1");
		}

		this.dataSource2.orderBy(getOrderByClause());

		this.dataSource2.addNotEquals("lastName", "");
		this.dataSource2.addNotEquals("firstName", "");
		this.dataSource2.addNotEquals("status", "Deleted");

		return this.dataSource.query2(dataSource2);
	}
	
	protected abstract String getOrderByClause();

}
