/*
 * Downloads an event's data on the IntentService worker thread, one intent at a time. The
 * conference id comes from the intent. Download code 8 runs first. When it succeeds, a
 * ConfigInfoHolder is posted on EventBus; if the stored home screen version is above 1, download
 * 23 must also succeed before that post. With no network, or with no config row stored afterwards,
 * the service sleeps and asks Navigator to start the event download again. Otherwise it runs the
 * listed downloads, sets the account's downloaded flags and starts FavoritesPull.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.ConfigInfoDao;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.holders.ConfigInfoHolder;
import com.velnevio.mydefaultpname.favorites.FavoritesPull;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.network.DownloadRunner;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;

public class RetrieveEventInfo extends IntentService {
	
	/**
	 * Both fields are set at the start of each onHandleIntent. loadConfigInfo, retryAfterDelay and
	 * logNullPointer read them, so they must not run before that.
	 */
	private String conferenceId = null;
	private Conference conference = null;

	public RetrieveEventInfo() {
		super("RetrieveEventInfo");
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not offered, so clients can only start this service with an intent.
		return null;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		conferenceId = intent.getStringExtra("conferenceIdExtra");
		conference = Conference.getConference(conferenceId);
 
		// Without a network connection, retry after a delay
		if (NetworkUtils.isNetworkAvailable(this)) {
			// The returned helpers are discarded, and both getInstance calls come before any
			// download.
			DatabaseHelper.getInstance(getApplicationContext());
			AppDatabaseHelper.getInstance(getApplicationContext());
			// Each code is passed to DownloadRunner.download in this order, only once a config row
			// exists for the event.
			int[] toDownload = {
					25, 24, 6, 1, 12, 26, 2, 22, 5, 16,
					15, 3, 14, 4, 17, 18, 19, 9, 20, 21
			};
			
			DownloadRunner dlRunner = new DownloadRunner(conference);
			
			try {
				if (dlRunner.download(8)) {

					// loadConfigInfo queries the database again each time. A NullPointerException
					// from this block, for example a null config, is logged and control goes on to
					// the config check below.
					if (loadConfigInfo().getHomeScreenVersion() > 1) {
						DownloadRunner imagesDlRunner = new DownloadRunner(Conference.getConference(conferenceId));
						
						if (imagesDlRunner.download(23)) {
							de.greenrobot.event.EventBus.getDefault().post(new ConfigInfoHolder(loadConfigInfo()));
						}
					} else {
						de.greenrobot.event.EventBus.getDefault().post(new ConfigInfoHolder(loadConfigInfo()));
					}
				}
			} catch (NullPointerException npe) {
				logNullPointer(npe);
			}

			//If the config did not download, there is no data to download and the event cannot be loaded, retry
			if (loadConfigInfo() == null) {
				retryAfterDelay();
			} else {
				dlRunner = new DownloadRunner(Conference.getConference(conferenceId));

				for (int i = 0; i < toDownload.length; i++) {
					try {
						// A false result hands the code to Navigator.requestDownload. A
						// NullPointerException for one code is logged and the loop moves on to the
						// next code.
						if (!dlRunner.download(toDownload[i])) {
							Navigator.requestDownload(conferenceId, toDownload[i]);
						}
					} catch (NullPointerException npe) {
						logNullPointer(npe);
					}
				}

				// The event's information is on the device now: the screens that wait for it open
				Context context = getApplicationContext();
				AccountDetails account = Conference.getConference(conferenceId).getAccount();
				account.setEventInfoDownloaded(true);
				account.setPostersDownloaded(true);
				account.setTasksDownloaded(true);
				account.setNewsDownloaded(true);
				AccountDetailsDao accountDao = new AccountDetailsDao(context);
				// update2 writes the four flags. SessionDayMenuActivity reads
				// isEventInfoDownloaded to decide whether to warn the user.
				accountDao.update2(account);
				accountDao.close();
				EventScribeApplication.setAccountDetails(null);

				// Pull the favorites of the account for this event
				Conference conference = this.conference;
				Intent msgIntent = new Intent(context, FavoritesPull.class);
				msgIntent.putExtra("conferenceId", conference.getEventId());
				context.startService(msgIntent);
			}
		} else {
			retryAfterDelay();
		}
	}

	/**
	 * Blocks the worker thread for 20000 ms (20 s), then asks Navigator to download the event
	 * again. If the sleep is interrupted, that request is sent at once.
	 */
	private void retryAfterDelay() {
		//If we are still trying to run, retry after a delay
		try {
			Thread.sleep(20000);
			Navigator.downloadEvent(this, conference);
		}
		catch (InterruptedException e) {
			Navigator.downloadEvent(this, conference);
		}
	}
	
	/**
	 * Returns the first ConfigInfo row whose appEventID equals conferenceId. onHandleIntent treats
	 * a null result as "config not downloaded".
	 */
	private ConfigInfo loadConfigInfo() {
		ConfigInfoDao dao = new ConfigInfoDao(getApplication());
		QueryParams params = new QueryParams();
        params.addEquals("appEventID", conferenceId);
        return dao.queryFirst(params);
	}
	
	/**
	 * Sends the event id, the exception message and which parts of the conference are null to
	 * Crashlytics as breadcrumbs, then reports the exception itself.
	 */
	private void logNullPointer(NullPointerException npe) {
		Crashlytics.log("Event ID: " + conferenceId);
		Crashlytics.log(npe.getMessage());
		Crashlytics.log("conference is null: " + (conference == null));
		if (conference != null) {
			Crashlytics.log("config info is null: " + (conference.getConfig() == null));
			Crashlytics.log("account is null: " + (conference.getAccount() == null));
			Crashlytics.log("settings is null: " + (conference.getSettings()));
			Crashlytics.log("app is null: " + (conference.getApp() == null));
		}
		Crashlytics.logException(npe);
	}
}
