/*
 * Runnable that cancels the activity's shared static load task, allowing interruption, and then
 * starts the app anyway.
 */
package com.velnevio.mydefaultpname;

final class ContainerLoadCancelRunnable implements Runnable {
	final ContainerLoadActivity activity;

	ContainerLoadCancelRunnable(ContainerLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ContainerLoadActivity.loadTask.cancel(true);
		activity.startApp();
	}
}
