/*
 * Makes the container load's progress bar visible, posted so the change runs on the UI thread.
 */
package com.velnevio.mydefaultpname;

import android.view.View;
import android.widget.ProgressBar;

final class ContainerLoadProgressRunnable implements Runnable {
	final ProgressBar progress;

	ContainerLoadProgressRunnable(ProgressBar progress) {
		this.progress = progress;
	}

	@Override
	public final void run() {
		progress.setVisibility(View.VISIBLE);
	}
}
