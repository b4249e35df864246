/*
 * State step of speaker browsing. filter fetches state strings for the event, and createAdapter
 * lists them. Picking a row passes a new presenter search, limited to that state, back through the
 * callback.
 */
package com.velnevio.mydefaultpname.presenters.ui.filters;

import android.content.Context;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.adapters.StringListAdapter;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.presenters.PresenterDao;

import java.util.List;

public final class StateFilter extends BaseSearchFilter {
	private List<String> items = null;

	@Override
	public final ListAdapter createAdapter(Context context) {
		adapter = new StringListAdapter(context, R.layout.menu_list_row, items);
		return adapter;
	}

	@Override
	public final List filter(CharSequence query, BaseDao dao, boolean onlyFavourites) {
		// Unlike the base filter, this clears all earlier conditions first, so only the event and
		// the state text apply.
		params.clear();
		params.addEquals("appEventID", eventId);

		// Only null skips the like condition; an empty query still adds one.
		if (query != null) {
			params.addLike("state", query.toString());
		}

		items = ((PresenterDao) dao).getStates(params);
		return items;
	}

	@Override
	public final boolean supportsBookmarks() {
		return false;
	}

	@Override
	public final boolean returnsToPrevious() {
		return false;
	}

	@Override
	public final void openItem(Context context, int position) {
		String value = (String) adapter.getItem(position);

		// Add the filter to the search params
		FilterOption option = FilterFactory.createFilter("0", eventId);

		// The same params object is cleared and handed to the new search, so both filters share
		// it.
		params.clear();
		params.addEquals("state", value);

		option.setParams(params);
		// setCallback must have been called first, or listener is null here.
		listener.onFilterSelected(option);
	}
}
