/*
 * When run, sets the activity's audio toggle to its pause image and marks audio as playing.
 */
package com.velnevio.mydefaultpname.posters;

final class PosterImageRunnable implements Runnable {
	final PosterShowActivity activity;
	
	PosterImageRunnable(PosterShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.audioToggle.setImageBitmap(this.activity.pauseBitmap);
		this.activity.audioPlaying = true;
	}
}
