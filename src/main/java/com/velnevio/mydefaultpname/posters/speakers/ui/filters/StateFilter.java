/*
 * Lists the presenter states of an event. When a state is tapped, it hands the callback a
 * BaseFilter restricted to that state.
 */
package com.velnevio.mydefaultpname.posters.speakers.ui.filters;

import android.content.Context;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.adapters.StringListAdapter;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;

import java.util.List;

public final class StateFilter extends BaseFilter {
	
	private List<String> items = null;

	@Override
	public final ListAdapter createAdapter(Context context) {
		adapter = new StringListAdapter(context, R.layout.menu_list_row, items);
		return adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List filter(CharSequence filterString, BaseDao repository, boolean showBookmarked) {
		// Unlike BaseFilter, this clears params first, so each search starts from the event
		// condition alone; showBookmarked is ignored.
		params.clear();
		params.addEquals("appEventID", eventId);
		if (filterString != null)
			params.addLike("posterPresenterState", filterString.toString());

		items = ((PosterSpeakerDao) repository).listStates(params);

		return items;
	}

	@Override
	public final void openItem(Context context, int position) {
		String selectedString = (String) adapter.getItem(position);

		// The new filter receives this same params object after it is cleared and refilled. Both
		// filters then share one instance, and the base filter adds its own event condition when
		// it runs.
		FilterOption baseFilterInstance = FilterFactory.createFilter("0", eventId);
		params.clear();
		params.addEquals("posterPresenterState", selectedString);
		baseFilterInstance.setParams(params);
		
		// setCallback must have been called first; otherwise listener is null here and this throws
		// NullPointerException.
		listener.onFilterSelected(baseFilterInstance);
	}

	@Override
	public final boolean supportsBookmarks() {
		return false;
	}

	@Override
	public final boolean returnsToPrevious() {
		return false;
	}

}
