/*
 * Downloads the displayed presentation's PDF to the given file's absolute path; the URL is read
 * from the activity when run executes.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.network.HttpUtils;

import java.io.File;

final class PdfDownloadRunnable implements Runnable {

	private final PresentationDisplayActivity activity;
	private final File file;
	
	PdfDownloadRunnable(PresentationDisplayActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		HttpUtils.downloadFile(activity.presentation.getPDFUrl(), file.getAbsolutePath());
	}
}
