/*
 * For the current conference, loads the pages whose appEventID matches and checks each page's info
 * URL. Each PDF URL is queued on TaskExecutor as a PageImageDownloadRunnable that targets the
 * public Downloads directory, unless a file with that name already exists there. execute only
 * queues the work and returns without waiting for the downloads.
 */
package com.velnevio.mydefaultpname.pages;

import android.os.Environment;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.executor.TaskExecutor;
import com.velnevio.mydefaultpname.utils.UrlUtils;

import java.io.File;
import java.util.List;

public final class PageImageDownloadTask extends ConferenceDownloadTask {

	public PageImageDownloadTask(Download download, Conference conference) {
		super(download, conference);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute() {
		PageDao pageDao = new PageDao(EventScribeApplication.getInstance());
		
		// Get pages for this conference
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		List<PageData> cPageList = pageDao.query2(qp);
		
		// Loop and find PDFs
		for (PageData page : cPageList) {
			String url = page.getInfo();
			
			// Check if page is a PDF
			if (UrlUtils.isPdfUrl(url)) {
				File destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				// The file name comes only from the URL, so two PDF URLs with the same file name
				// map to one file, and the second is skipped once the first exists.
				File file = new File(destinationDirectory, UrlUtils.fileNameFromUrl(url));
				
				// Queue download if PDF is not already downloaded to external storage
				if (!file.exists()) {
					TaskExecutor.INSTANCE.execute(new PageImageDownloadRunnable(this, url, file));
					
				}
			}
		}
	}
}
