/*
 * Sends usage statistics for one conference when an intent arrives. onHandleIntent resolves the
 * conference and its account, and returns early unless the config's killTraffic flag is off. It
 * then uses a ReportingCounter over the database to fill a GET request with counts of active
 * seconds, notes, slide downloads, views, annotations and ad clicks. After that request,
 * sendReportingData turns stored item views and taps into ReportingEntry metrics for a
 * StatsPayloadBuilder. Request failures are printed; other exceptions are logged to Crashlytics.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.reporting.ReportingCounter;
import com.velnevio.mydefaultpname.reporting.ReportingDao;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.reporting.ReportingEntry;
import com.velnevio.mydefaultpname.reporting.StatsPayloadBuilder;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

public class Analytics extends IntentService {

	private Conference conference;
	
	DatabaseHelper database = null;
	
	/**
	 * Holds -1 until the tracker reports the total active seconds for this run.
	 */
	long activeSeconds = -1;
	AccountDetails account = null;
	
	private ReportingCounter tracker = null;
	
	public Analytics() {
		super("Analytics");
	}
	
	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
	}
	
	@Override
	protected void onHandleIntent(Intent intent){
		try {
			conference = Conference.getConference(intent.getStringExtra("eventId"));
			account = conference.getAccount();

			// All reporting is skipped when the account or config is missing, or when the config
			// asks for traffic to be stopped.
			if (account != null && conference != null && conference.getConfig() != null && !conference.getConfig().killTraffic()) {
				database = DatabaseHelper.getInstance(this);
				tracker  = new ReportingCounter(account, database);
			
				// This inner catch keeps a failed count or request from skipping the database
				// close and the payload step below.
				try{
					activeSeconds = tracker.getTotalActiveSeconds();
					
					StringBuilder url = new StringBuilder();
					url.append("http://www.appserver.example/app/stats/StatsPush.asp?");
					url.append("clientID=").append(account.getAccountClientID());
					url.append("&eventID=").append(account.getAccountEventID());
					url.append("&accountKey=").append(account.getAccountKey());
					url.append("&numActiveSeconds=").append(activeSeconds);
					url.append("&osVer=").append(Build.VERSION.RELEASE);
					url.append("&numNotes=").append(tracker.countRecordsForEvent());
					url.append("&os=Android");
					url.append("&numSlideDownloads=").append(tracker.countSlideFiles());
					url.append("&numPresViews=").append(tracker.countPresentationViews());
					url.append("&numSlideViews=").append(tracker.countSlideViews());
					url.append("&deviceType=").append(ReportingCounter.getDeviceKind());
					url.append("&manufacturer=").append(Build.MANUFACTURER);
					url.append("&numAnnotations=").append(tracker.countDistinctNotes());
					url.append("&numMainScreenAdClicks=").append(tracker.countAdClicks());
					
					OkHttpClient client = new OkHttpClient();
					Response response = client.newCall(new Request.Builder().url(url.toString()).build()).execute();
					// Reading the body to a string consumes the full response.
					response.body().string();
				}
				catch (Exception e){
					e.printStackTrace();
				}
				database.close();
				sendReportingData();
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	private void sendReportingData() {
		ReportingDao reportingDao = new ReportingDao(getApplicationContext());
		List<ReportingData> trackedItems = reportingDao.queryItemViews(account.getAppEventID());
		Gson gson = new Gson();
		
		TelephonyManager manager = (TelephonyManager) EventScribeApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		// A device with any phone radio type counts as a Phone; PHONE_TYPE_NONE is reported as a
		// Tablet.
		String deviceType = manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE ? "Phone" : "Tablet";
		
		StatsPayloadBuilder statsPayloadBuilder = new StatsPayloadBuilder()
				.setAccountId(account.getAccountID())
				.setClientId(account.getAppClientID())
				.setDeviceType(deviceType)
				.setOs("Android")
				.setEventId(account.getAppEventID())
				.setEventName(conference.getApp().getEventName());
		
		// Presized to the number of tracked items, since each item yields exactly one entry.
		List<ReportingEntry> metrics = new ArrayList<>(trackedItems.size());
		
		for (int i=0; i < trackedItems.size(); i++) {
			ReportingData item = trackedItems.get(i);
			// Only the ItemTapped data type maps to Tap; every other type, unknown ones included,
			// is recorded as a View.
			String type = "ItemTapped".equals(item.getDataType()) ? "Tap" : "View";
			// Both the data id and the extra data must parse as decimal longs, for example "42"
			// and "3" give an entry of 42, 3 and the type. A non-numeric value throws
			// NumberFormatException, which reaches the outer catch in onHandleIntent and is logged
			// there.
			ReportingEntry entry = new ReportingEntry(Long.parseLong(item.getDataId()), Long.parseLong(item.getExtraData()), type);
			metrics.add(entry);
		}
		statsPayloadBuilder.setMetrics(metrics);
		
		statsPayloadBuilder.build();
		
	}

}
