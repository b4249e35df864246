/*
 * When run, its only effect is to set the activity's audioLoaded flag to true.
 */
package com.velnevio.mydefaultpname.posters;

final class PosterRefreshRunnable implements Runnable {
	final PosterShowActivity activity;

	PosterRefreshRunnable(PosterShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.audioLoaded = true;
	}
}
