/*
 * Starts a player download for the conference named by the eventId extra, passing on the retry
 * count from the intent, or 0 when it is absent.
 */
package com.velnevio.mydefaultpname.tasks.players;

import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.service.RetrieveData;

public class PlayerDownloadService extends RetrieveData {

	@Override
	protected void onHandleIntent(Intent intent) {
		final String eventId = intent.getStringExtra("eventId");
		final Conference conference = Conference.getConference(eventId);

		retryDownload(conference, 21, intent.getIntExtra("retryCounter", 0));
	}

}
