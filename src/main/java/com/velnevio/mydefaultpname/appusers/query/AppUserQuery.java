/*
 * Builds the directory query for one event. It keeps only shared profiles with both names filled,
 * can narrow them by a search across name, organisation and location columns, and sorts by last
 * name ignoring case.
 */
package com.velnevio.mydefaultpname.appusers.query;

import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Lists the app users of an event who share their profile, by last name.
 *
 */
public final class AppUserQuery implements ItemListSource<AppUser> {

	private AppUserDao dao;
	private String eventId;
	private CharSequence searchText;
	private QueryParams params = new QueryParams();

	public AppUserQuery(AppUserQueryBuilder builder) {
		this.dao = builder.dao;
		this.eventId = builder.eventId;
		this.searchText = builder.searchText;
	}

	@Override
	public final List<AppUser> getItems() {
		// The params object is reused between calls, so it is cleared first; otherwise conditions
		// would pile up.
		params.clear();
		params.addEquals("appEventID", eventId);
		params.addEquals("shareStatus", "1");
		params.addNotEquals("lastName", "");
		params.addNotEquals("firstName", "");

		// Without search text no LIKE clauses are added, and every shared profile of the event is
		// returned.
		if (StringUtils.hasText(searchText)) {
			String text = searchText.toString();
			params.addOrLike("lastName", text)
					.addOrLike("firstName", text)
					.addOrLike("organization", text)
					.addOrLike("city", text)
					.addOrLike("state", text)
					.addOrLike("country", text);
		}

		params.orderBy("lastName COLLATE NOCASE");

		return dao.query2(params);
	}
}
