/*
 * Downloads one data type for a conference and retries on failure by restarting itself.
 * onHandleIntent reads the type, event id and retry counter. retryDownload then runs
 * DownloadRunner, or, when offline or unsuccessful, sleeps and sends a new intent with the counter
 * raised by one.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.DownloadRunner;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;

public class RetrieveData extends IntentService{
	
	
	public RetrieveData(){
		super("RetrieveData");
	}

	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	

	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}

	
	@Override
	protected void onHandleIntent(final Intent intent){		
		// -1 is passed on when the intent carries no download type.
		int dataType = intent.getIntExtra("downloadTypeExtra", -1);
		try {
			retryDownload(Conference.getConference(intent.getStringExtra("eventId")), dataType, intent.getIntExtra("retryCounter", 0));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}



	/**
	 * Runs the download of <code>downloadType</code> and schedules a delayed retry when
	 * offline or when the download fails, up to three retries.
	 *
	 * @param conf the conference to download for
	 * @param downloadType the download type
	 * @param retryAttempt the retry attempt
	 */
	protected final void retryDownload(Conference conf, int downloadType, int retryAttempt) {
		final Context context = getApplicationContext();
		if (!NetworkUtils.isNetworkAvailable(context)) {
			// Starting from 0, the retries carry counters 1, 2 and 3; a run with counter 3 sends
			// no further intent, so at most four attempts are made.
			if (retryAttempt < 3) {
				delayedRetry(downloadType, conf, retryAttempt + 1);
			}
		} else {
			boolean success = new DownloadRunner(conf).download(downloadType);
			if (!success && retryAttempt < 3) {
				delayedRetry(downloadType, conf, retryAttempt + 1);
			}
		}
	}
	
	private void delayedRetry(int downloadType, Conference conf, int retryCount) {
		try {
			// The 20-second sleep blocks this worker thread, so other queued intents wait as well.
			Thread.sleep(20000);
			scheduleRetryService(downloadType, conf, retryCount);
		} catch (InterruptedException e) {
			// An interrupted sleep still schedules the retry, only sooner.
			scheduleRetryService(downloadType, conf, retryCount);
		}
	}
	
	private void scheduleRetryService(int downloadType, Conference conf, int retryCount) {
		Intent i = new Intent(RetrieveData.this, RetrieveData.class);
		i.putExtra("eventId", conf.getEventId());
		i.putExtra("downloadTypeExtra", downloadType);
		i.putExtra("retryCounter", retryCount);
		startService(i);
	}
			
		

}
