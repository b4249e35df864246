/*
 * Runs the activity's filterItems off the UI thread after showing the loading view, then on the UI
 * thread displays non-null results, restores any saved list position and rebuilds the side index;
 * a cancelled task skips both the filtering and the display.
 */
package com.velnevio.mydefaultpname.activities;

import android.os.AsyncTask;

import java.util.List;

final class FilterTask extends AsyncTask<Object, Void, List> {
    
		final  SearchListActivity activity;
		
		FilterTask(SearchListActivity at) {
			super();
			activity = at;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		protected List doInBackground(Object... params) {
			CharSequence filterText = (CharSequence) params[0];
			List rSessions = null;
			if (!isCancelled()) rSessions = activity.filterItems(filterText);
			return rSessions;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(List result) {
			if (!isCancelled()) {
				if (result != null) {
					activity.displayResults(result);
					activity.getListView().setOnScrollListener(activity.imageLoader.createScrollListener());
				}
				if (activity.savedListState != null) {
					activity.getListView().onRestoreInstanceState(activity.savedListState);
					// Cleared so the saved position is restored only once, not on every later
					// filter run.
					activity.savedListState = null;
				}
				activity.buildSideIndex();
			}
			
		}
		
		@Override
		protected void onPreExecute() {
			activity.showLoading();
		}
}
