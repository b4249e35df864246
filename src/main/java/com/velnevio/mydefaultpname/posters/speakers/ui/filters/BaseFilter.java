/*
 * Default poster-presenter filter. It queries the PosterSpeakerDao for the presenters of one
 * event, keeps the resulting PosterPresenterList and shows it through a ListableRowAdapter.
 * Callers set the event id and run filter before createAdapter, because the adapter wraps whatever
 * list filter last stored. openItem then reads the tapped item from that adapter and opens that
 * presenter's screen. Subclasses share the params, eventId, adapter and listener fields, and other
 * filters can pass narrowed QueryParams in through setParams.
 */
package com.velnevio.mydefaultpname.posters.speakers.ui.filters;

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
import com.velnevio.mydefaultpname.posters.speakers.PosterPresenterList;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;

import java.util.List;

public class BaseFilter implements FilterOption {

	protected String eventId = null;

	FilterCallback listener = null;
	/**
	 * The filter method does not clear this, so conditions supplied through setParams stay in
	 * effect alongside the event condition.
	 */
	QueryParams params = new QueryParams();

	ListAdapter adapter = null;
	private PosterPresenterList presenters = null;
	/**
	 * Row images are cached in memory and on disk, and each view is reset before loading.
	 */
	private ImageOptions options = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().resetViewBeforeLoading(true).build();

	@Override
	public ListAdapter createAdapter(Context context) {
		// Wraps the list from the last filter call; before any filter call that list is still
		// null.
		adapter = new ListableRowAdapter(context,
				R.layout.poster_presenter_row,
				presenters, 4, 101, options);
		return adapter;
	}

	@Override
	public List filter(CharSequence filterString, BaseDao repository,	boolean showBookmarked) {

		// Get all posters for this event
		params.addEquals("appEventID", eventId);
		// Deleting the key from the equality map undoes a bookmark condition left by an earlier
		// call where showBookmarked was true.
		if (showBookmarked)
			params.addEquals("speakerBookmarked", "1");
		else
			params.getEqualityFilters().remove("speakerBookmarked");

		if (filterString != null)
			params.addLike("posterPresenterName", filterString.toString());

		// The cast requires a PosterSpeakerDao; any other BaseDao throws ClassCastException.
		presenters = ((PosterSpeakerDao) repository)
				.buildQuery(params);

		return presenters;
	}
	
	@Override
	public final String getLabel(DelimitedRecord data) {
		// The row label is read from field 3 of the delimited record.
		return data.getField(3);
	}

	@Override
	public void openItem(Context context, int position) {
		// The cast relies on the adapter holding PosterSpeakerItem rows, which the list from
		// filter yields.
		Navigator.openPosterPresenter(context, ((PosterSpeakerItem)adapter.getItem(position)).getPresenterId());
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
		// Clears in place, so a QueryParams passed in through setParams is also emptied for any
		// other holder.
		params.clear();
		listener = null;
	}

	@Override
	public final void setEventId(String eventId) {
		this.eventId = eventId;		
	}

	@Override
	public boolean supportsBookmarks() {
		return true;
	}

	@Override
	public boolean returnsToPrevious() {
		return true;
	}

}
