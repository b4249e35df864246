/*
 * Background service that, for one event id taken from the intent, walks every stored presentation
 * and poster of that event and calls each one's deleteDownloads. Presentations are wrapped in
 * Presentation objects with the conference before deleting. Posters are handed the conference
 * config and the account's poster quality instead. A null intent does nothing, and binding is not
 * supported because onBind returns null.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationData;

public class DeleteLargeFilesService  extends IntentService {


    public DeleteLargeFilesService() {
		super("DeleteLargeFilesService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// The event id is read from the same "eventIdExtra" key the content screens use to
			// find their conference.
			String eventId = intent.getStringExtra("eventIdExtra");
			Conference conference = Conference.getConference(eventId);
			
			QueryParams rParams = new QueryParams();
			// One QueryParams object filters both the presentation and the poster queries by
			// event.
			rParams.addEquals("appEventID", eventId);

			PresentationDao pDao = new PresentationDao(getApplicationContext(), conference);
			for (PresentationData pData : pDao.query2(rParams)) {
				new Presentation(pData, conference).deleteDownloads();
			}
			
			PosterDao posterDao = new PosterDao(getApplication());
			for (PosterData pData : posterDao.query2(rParams)) {
				// Poster deletion needs the config and poster quality, so getConference must have
				// returned a conference with an account.
				pData.deleteDownloads(conference.getConfig(), conference.getAccount().getPosterQuality());
			}
		}
	}

}
