package com.velnevio.mydefaultpname.pages;

import com.velnevio.mydefaultpname.network.HttpUtils;

import java.io.File;

/**
 * PAGE IMAGE DOWNLOAD RUNNABLE.
 * 
 * A runnable for downloading a file from a URL.
 */
final class PageImageDownloadRunnable implements Runnable {

	final PageImageDownloadTask task;
	final File file;
	final String url;
	
	PageImageDownloadRunnable(PageImageDownloadTask task, String url, File file) {
		this.task = task;
		this.url = url;
		this.file = file;
	}

	@Override
	public final void run() {
		HttpUtils.downloadFile(url, file.getAbsolutePath());
	}
}
