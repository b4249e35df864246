/*
 * Runnable that saves the FAQ URL's content to the target file's absolute path through HttpUtils,
 * on whichever thread runs it.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.network.HttpUtils;

import java.io.File;

final class FaqDownloadTask implements Runnable {
	final FaqDownloadHelper owner;
	final String faqUrl;
	final File targetFile;
	FaqDownloadTask(FaqDownloadHelper helper, String faqUrl, File targetFile) {
		owner = helper;
		this.faqUrl = faqUrl;
		this.targetFile = targetFile;
	}
	
	@Override
	public final void run() {
		HttpUtils.downloadFile(faqUrl, targetFile.getAbsolutePath());
	}
}
