/*
 * Copies the builder's values once, then on each getItems call rebuilds a QueryParams filter and
 * runs it through the DAO's query2. The list is limited to one event, optionally matched on name,
 * and sorted by last name.
 */
package com.velnevio.mydefaultpname.presenters.query;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Lists the speakers of an event whose searchable columns match the name, by last name.
 *
 */
public final class PresenterSearchQuery implements ItemListSource<PresenterData> {

	private PresenterDao repository;
	private String eventId;
	private CharSequence name;
	private QueryParams params = new QueryParams();

	public PresenterSearchQuery(PresenterSearchBuilder builder) {
		this.repository = builder.repository;
		this.eventId = builder.eventId;
		this.name = builder.name;
	}

	@Override
	public final List<PresenterData> getItems() {
		// The same params object is reused between calls, so it is cleared first; otherwise
		// conditions from earlier calls would pile up.
		params.clear();
		params.addEquals("appEventID", eventId);

		// When name has no text only the event condition applies; otherwise each column in
		// PRESENTER_COLUMNS gets an OR LIKE condition on the same text.
		if (StringUtils.hasText(name)) {
			for (String column : PresenterDao.PRESENTER_COLUMNS) {
				params.addOrLike(column, name.toString());
			}
		}

		params.orderBy("presenterLastName COLLATE NOCASE");

		return repository.query2(params);
	}
}
