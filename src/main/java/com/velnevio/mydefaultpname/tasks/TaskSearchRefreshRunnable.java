/*
 * Re-runs the activity's filter with its current filter text when leaderboardOption is 3, then
 * clears the swipe container's refreshing state.
 */
package com.velnevio.mydefaultpname.tasks;

final class TaskSearchRefreshRunnable implements Runnable {
	final TaskSearchActivity activity;
	
	TaskSearchRefreshRunnable(TaskSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (activity.leaderboardOption == 3) {
			activity.runFilter(activity.filterText);
		}
		activity.swipeContainer.setRefreshing(false);
	}
}
