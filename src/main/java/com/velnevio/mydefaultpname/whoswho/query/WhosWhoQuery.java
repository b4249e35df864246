/*
 * Runs the who's who lookup with the store, event id and search text copied from
 * WhosWhoQueryBuilder. Each getItems call rebuilds the one reused QueryParams: an equality on the
 * event id, then LIKE conditions joined by OR on six name, organization, specialty and place
 * columns when the search text has text, then a case-insensitive sort on last name.
 */
package com.velnevio.mydefaultpname.whoswho.query;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.whoswho.WhoData;
import com.velnevio.mydefaultpname.whoswho.WhoDataStore;

import java.util.List;

/**
 * Lists the who's who entries of an event, by last name.
 *
 */
public final class WhosWhoQuery implements ItemListSource<WhoData> {

	private WhoDataStore dataStore;
	private String eventId;
	private CharSequence searchText;
	/**
	 * Reused by every getItems call, which is why it is cleared first.
	 */
	private QueryParams params = new QueryParams();

	WhosWhoQuery(WhosWhoQueryBuilder builder) {
		this.dataStore = builder.dataStore;
		this.eventId = builder.eventId;
		this.searchText = builder.searchText;
	}

	@Override
	public final List<WhoData> getItems() {
		// Without this, a second call would stack a second event condition and a second set of
		// LIKE terms onto the first.
		params.clear();
		params.addEquals("appEventID", eventId);

		// When the search text has no text, only the event condition applies and the whole event
		// is listed.
		if (StringUtils.hasText(searchText)) {
			String text = searchText.toString();
			params.addOrLike("whoLN", text)
					.addOrLike("whoFN", text)
					.addOrLike("whoORG", text)
					.addOrLike("whoSpecialty", text)
					.addOrLike("whoCity", text)
					.addOrLike("whoCountry", text);
		}

		// With NOCASE, last names "adams" and "Baker" sort as adams, Baker instead of by character
		// code.
		params.orderBy("whoLN COLLATE NOCASE");

		return dataStore.query2(params);
	}
}
