/*
 * Fetches an event's configuration in a background service. It runs download type 8 for the event
 * named by the "eventId" extra and, if that succeeds, runs download type 23 when that one is
 * ready. The outcome is posted on the default EventBus and logged. A failure or a missing network
 * restarts the same service after a three-second pause, with the "retryCounter" extra one higher.
 */
package com.velnevio.mydefaultpname.config;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.holders.PrimaryIntHolder;
import com.velnevio.mydefaultpname.holders.SecondaryIntHolder;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.network.DownloadFactory;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.TypeNames;

import de.greenrobot.event.EventBus;

public class RetrieveConfigInfoData extends IntentService {

	 public RetrieveConfigInfoData() {
	        super("RetrieveConfigInfoData");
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
	    public IBinder onBind(Intent intent) {
	        return null;
	    }

	@Override
	protected void onHandleIntent(Intent intent) {
		Conference conference = Conference.getConference(intent.getStringExtra("eventId"));
		// The counter defaults to 0, so a first start allows attempts with counters 0, 1, 2 and 3,
		// which is at most four tries.
		int retryCounter = intent.getIntExtra("retryCounter", 0);
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			boolean success;
			Download download = DownloadFactory.create(8, conference);
			success = download.runDownload();
			if(success) {
								
				ConfigInfoDao dao = new ConfigInfoDao(getApplication());
								
				// look up the stored config of this event
				QueryParams params = new QueryParams();
				params.addEquals("appEventID", conference.getEventId());
				dao.queryFirst(params);
						
				Download pdfDownload =  DownloadFactory.create(
						23,
						Conference.getConference(conference.getEventId())
				);

				if(pdfDownload.isReady()) {
					// The second download's result replaces success, so the posted status and the
					// retry decision follow it once it runs.
					success = pdfDownload.runDownload();
				}
				
			}
			// Status is posted and logged only when the first download reports ready; otherwise
			// only the retry check below applies.
			if(download.isReady()) {
				String status;
				if(success) {
					status = "success";
					EventBus.getDefault().post(new SecondaryIntHolder(8));
				} else {
					status = "failed";
					EventBus.getDefault().post(new PrimaryIntHolder(8));
				}
				String downloadAction = "%s downloaded status - %s";
				ReportingLogger.logWithTimestamp(String.format(downloadAction,
						TypeNames.getTypeName(8),
						status
				));
			}
			if(!success && retryCounter < 3) {
				waitAndRetry(conference, retryCounter + 1);
			}
		} else {
			if(retryCounter < 3) {
				waitAndRetry(conference, retryCounter + 1);
			}
		}

	}

	private void waitAndRetry(Conference conference, int retryCounter) {
		try {
			// Sleeping blocks the service's single worker thread, which also delays any intents
			// queued behind this one.
			Thread.sleep(3000);
			startRetry(conference, retryCounter);
		} catch (InterruptedException e) {
			// An interrupted pause still retries, only sooner.
			startRetry(conference, retryCounter);
		}
	}
	
	private void startRetry(Conference conference, int retryCounter) {
	    // The attempt count travels in the new intent because the service keeps no state between
	    // attempts.
	    Intent boot = new Intent(this, RetrieveConfigInfoData.class);
	    boot.putExtra("eventId", conference.getEventId()); 
	    boot.putExtra("retryCounter", retryCounter); 
	    startService(boot);
	}
}
