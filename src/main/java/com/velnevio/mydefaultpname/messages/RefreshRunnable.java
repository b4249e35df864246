/*
 * Posted to the UI thread when event 14 arrives. It reruns the message list's current filter text
 * and then stops the pull-to-refresh spinner.
 */
package com.velnevio.mydefaultpname.messages;

final class RefreshRunnable implements Runnable {

	final MessageSearchActivity activity;
	
	RefreshRunnable(MessageSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.runFilter(activity.filterText);
		activity.refreshLayout.setRefreshing(false);
	}

}
