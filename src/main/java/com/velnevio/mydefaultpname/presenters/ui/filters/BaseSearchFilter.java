/*
 * Default speaker search used as a browse filter option. filter builds conditions on the shared
 * QueryParams, asks the PresenterDao for matching presenters and stores that list. createAdapter
 * wraps whatever list the last filter call stored, which is null before any call. openItem reads
 * rows from the adapter built by createAdapter, so it needs that call first. Subclasses reuse the
 * package-visible params, eventId, adapter and listener fields.
 */
package com.velnevio.mydefaultpname.presenters.ui.filters;

import android.content.Context;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.FilterCallback;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.adapters.ListableRowAdapter;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.DelimitedRecord;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterList;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public class BaseSearchFilter implements FilterOption {
	ListAdapter adapter = null;
	private PresenterList presenters = null;
	QueryParams params = new QueryParams();
	protected String eventId = null;
	FilterCallback listener = null;

	private ImageOptions rowOptions = new ImageOptionsBuilder()
		.cacheInMemory()
		.cacheOnDisk()
		.resetViewBeforeLoading(true)
		.build();

	@Override
	public ListAdapter createAdapter(Context context) {
		adapter = new ListableRowAdapter(context, R.layout.presenter_row, presenters, 2, 0, rowOptions);
		return adapter;
	}

	@Override
	public List filter(CharSequence query, BaseDao dao, boolean onlyFavourites) {
		// params outlives each call, so the event condition is set again on every filter call.
		params.addEquals("appEventID", eventId);

		if (onlyFavourites) {
			params.addEquals("bookmarked", "1");
		} else {
			// Drops a bookmarked condition left by an earlier favourites-only call.
			params.getEqualityFilters().remove("bookmarked");
		}

		// A null or blank query adds no text condition. Otherwise every presenter column gets an
		// OR-like condition with the same text.
		if (query != null && StringUtils.hasText(query.toString())) {
			for (int i = 0; i < PresenterDao.PRESENTER_COLUMNS.length; ++i) {
				params.addOrLike(PresenterDao.PRESENTER_COLUMNS[i], query.toString());
			}
		}

		// Together these keep out presenters whose last name is null or empty.
		params.addNotEquals("presenterLastName", null);
		params.addNotEquals("presenterLastName", "");

		// The cast needs a PresenterDao; any other BaseDao throws ClassCastException.
		presenters = ((PresenterDao) dao).getPresentersByLastName(params);
		return presenters;
	}

	@Override
	public boolean supportsBookmarks() {
		return true;
	}

	@Override
	public boolean returnsToPrevious() {
		return true;
	}

	@Override
	public final String getLabel(DelimitedRecord record) {
		// The label is the record's field at index 3.
		return record.getField(3);
	}

	@Override
	public void openItem(Context context, int position) {
		// The row must be a Presenter; its id is what the navigator opens.
		Navigator.openPresenter(context, ((Presenter) adapter.getItem(position)).getId());
	}

	@Override
	public final void setParams(QueryParams params) {
		this.params = params;
	}

	@Override
	public final void setCallback(FilterCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void release() {
		// Only params and listener are reset; eventId, adapter and the stored list stay.
		params.clear();
		listener = null;
	}

	@Override
	public final void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
