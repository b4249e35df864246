/*
 * Handles each intent by looking up the conference from the "eventId" extra, then calling
 * retryDownload with codes 1, 6, 12 and 3 in turn, passing the "retryCounter" extra (default 0).
 * Any exception is swallowed.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.service.RetrieveData;

public class PresentationDownloaderService extends RetrieveData {

	@Override
	protected void onHandleIntent(Intent intent) {
		String eventId = intent.getStringExtra("eventId");
		Conference conference = Conference.getConference(eventId);

		try {
			int retryCount = intent.getIntExtra("retryCounter", 0);
			retryDownload(conference, 1, retryCount);
			retryDownload(conference, 6, retryCount);
			retryDownload(conference, 12, retryCount);
			retryDownload(conference, 3, retryCount);
		} catch (Exception e) {
		}
	}
}
