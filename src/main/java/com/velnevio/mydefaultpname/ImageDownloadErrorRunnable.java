package com.velnevio.mydefaultpname;

import android.widget.Toast;

/** Tells the user that the image list could not be read and closes the screen. */
final class ImageDownloadErrorRunnable implements Runnable {
	final ImageDownloaderActivity activity;

	ImageDownloadErrorRunnable(ImageDownloaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "Error accessing database.", Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
