package com.velnevio.mydefaultpname.activities;

import android.content.Context;
import android.widget.ListAdapter;

import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.parsing.DelimitedRecord;
import com.velnevio.mydefaultpname.tracks.BaseDao;

import java.util.List;

/**
 * One browse mode of a speaker list (by name, city, country, state, organisation...): it lists its items
 * and, when an item is picked, opens it or hands the next filter to its {@link FilterCallback}.
 */
public interface FilterOption {

	ListAdapter createAdapter(Context context);

	List filter(CharSequence filterString, BaseDao repository, boolean showBookmarked);

	String getLabel(DelimitedRecord data);

	void openItem(Context context, int position);

	void setParams(QueryParams params);

	void setCallback(FilterCallback listener);

	void release();

	void setEventId(String eventId);

	boolean supportsBookmarks();

	boolean returnsToPrevious();
}
