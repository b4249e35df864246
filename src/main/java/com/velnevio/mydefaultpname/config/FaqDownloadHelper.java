/*
 * Downloads a conference's FAQ PDF into the public Downloads directory. isReady accepts only a
 * non-empty FAQ URL that UrlUtils recognises as a PDF; runDownload then names the target file
 * after the URL and hands a FaqDownloadTask to the shared TaskExecutor.
 */
package com.velnevio.mydefaultpname.config;

import android.os.Environment;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.executor.TaskExecutor;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.UrlUtils;

import java.io.File;

public final class FaqDownloadHelper implements Download {
	
	private Conference conference;
	
	public FaqDownloadHelper(Conference currentConference) {
		conference = currentConference;
	}
	
	@Override
	public final boolean isReady() {
		String faqUrl = conference.getConfig().getFaq();
		if(StringUtils.hasText(faqUrl) && UrlUtils.isPdfUrl(faqUrl)) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean runDownload() {
		String faqUrl = conference.getConfig().getFaq();
		File sdCardDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
        );
		
		File downloadTarget = new File(
				sdCardDirectory,
				UrlUtils.fileNameFromUrl(faqUrl)
		);
		// An existing file of that name is kept and no download starts; true is returned either
		// way, before any transfer finishes.
		if(!downloadTarget.exists()) {
			TaskExecutor.INSTANCE.execute(
                    new FaqDownloadTask(this, faqUrl, downloadTarget)
            );
		}
		return true;
	}
}
