package com.velnevio.mydefaultpname.presenters.ui.filters;

import android.content.Context;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.FilterCallback;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.adapters.PresenterListAdapter;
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
		.cacheOnDisk(true)
		.resetViewBeforeLoading()
		.build();

	@Override
	public ListAdapter createAdapter(Context context) {
		adapter = new PresenterListAdapter(context, R.layout.presenter_row, presenters, 2, 0, rowOptions);
		return adapter;
	}

	@Override
	public List search(CharSequence query, BaseDao dao, boolean onlyFavourites) {
		params.put("appEventID", eventId);

		if (onlyFavourites) {
			params.put("bookmarked", "1");
		} else {
			params.getValues().remove("bookmarked");
		}

		if (query != null && StringUtils.hasText(query.toString())) {
			for (int i = 0; i < PresenterDao.PRESENTER_COLUMNS.length; ++i) {
				params.putLikeAny(PresenterDao.PRESENTER_COLUMNS[i], query.toString());
			}
		}

		params.set("presenterLastName", null);
		params.set("presenterLastName", "");

		presenters = ((PresenterDao) dao).getPresentersByLastName(params);
		return presenters;
	}

	@Override
	public boolean isGrouped() {
		return true;
	}

	@Override
	public boolean isSingleSelect() {
		return true;
	}

	@Override
	public final String extractField(DelimitedRecord record) {
		return record.getField(3);
	}

	@Override
	public void onItemClick(Context context, int position) {
		Navigator.openPresenter(context, ((Presenter) adapter.getItem(position)).getId());
	}

	@Override
	public final void setParams(QueryParams params) {
		this.params = params;
	}

	@Override
	public final void setListener(FilterCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void reset() {
		params.clear();
		listener = null;
	}

	@Override
	public final void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
