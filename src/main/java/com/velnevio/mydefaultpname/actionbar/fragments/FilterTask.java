/*
 * Filters in the background, then on the UI thread applies a non-null result, restores a saved
 * list position once, and rebuilds the side index when it is enabled. A cancelled task changes
 * nothing.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.os.AsyncTask;

import java.util.List;

/**
 * Runs {@link ESFragmentList#filterItems(CharSequence)} off the UI thread and
 * hands the result to {@link ESFragmentList#setItems(List)}.
 */
final class FilterTask extends AsyncTask<Object, Void, List> {

	final ESFragmentList list;

	FilterTask(ESFragmentList list) {
		super();
		this.list = list;
	}

	@Override
	protected List doInBackground(Object... params) {
		CharSequence filterText = (CharSequence) params[0];
		List items = null;
		if (!isCancelled()) items = list.filterItems(filterText);
		return items;
	}

	@Override
	protected void onPostExecute(List result) {
		if (!isCancelled()) {
			if (result != null) {
				list.setItems(result);
			}
			// The saved position is applied after the new items so it scrolls within the filtered
			// list, then cleared so later filters do not jump back.
			if (list.savedListState != null) {
				list.getListView().onRestoreInstanceState(list.savedListState);
				ESFragmentList.clearListState(list);
			}
			if (list.isSideIndexEnabled()) {
				list.buildSideIndex();
			}
		}
	}
}
