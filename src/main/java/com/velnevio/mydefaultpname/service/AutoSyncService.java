/*
 * Runs as an IntentService, handling each intent on a worker thread. It resolves the conference
 * from the intent, waits until the network is available, then pushes every stored record still
 * marked unsynced through the handler registered for its data type. Records whose handler reports
 * success are marked synced and saved, and failed ones keep "0".
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.sync.SyncHandlerRegistry;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;

import java.sql.SQLException;
import java.util.HashMap;

public class AutoSyncService extends IntentService {
	
	DatabaseHelper database 			= null;
	/**
	 * Starts at 3000 and is set back to 3000 once the network is available.
	 */
	int syncDelay 						= 3000;
	private Conference conference = null;

	public AutoSyncService() {
		super("AutoSyncService");
	}
		
	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		database = DatabaseHelper.getInstance(this);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Releases the helper obtained in onCreate, if it was obtained.
		if(database!=null)database.close();
	}
	
	@Override
	protected void onHandleIntent(Intent intent){
		// A serialized conference extra takes priority, and the "conferenceId" string is looked up
		// only when that extra is missing.
		conference = (Conference) intent.getSerializableExtra("conference");
		
		if (conference == null) {
			String eventId = intent.getStringExtra("conferenceId");
			conference = Conference.getConference(eventId);
		}
		
		// Each pass runs a new backoff thread and blocks until it ends, then checks the network
		// again.
		while(!NetworkUtils.isNetworkAvailable(this)){ 
			AutoSyncBackoffThread as = new AutoSyncBackoffThread(this);
			as.start(); 	
			try {
				as.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag and abandons this intent without syncing.
				Thread.currentThread().interrupt();
				return;
			}
		}	
		
		syncDelay = 3000;
		
		syncPendingData();	
	}
	
	private synchronized void syncPendingData() {
		final SyncDataDao syncDao = new SyncDataDao(getApplicationContext(), conference);
		HashMap<String,String> fields = new HashMap<String,String>();
		fields.put("synced", "0");
		try {
			
			for(SyncData data : syncDao.queryByFields(fields)) {
				
				// Skips the record when there is no conference or config, or when the config kills
				// traffic and the record is flagged as killed due to traffic.
				boolean shouldSync = conference != null && conference.getConfig() != null
						&& !(conference.getConfig().killTraffic() && data.isSyncKilledDueToTraffic());
				if(shouldSync) {
					if (SyncHandlerRegistry.getInstance().getHandler(data.getDataType()).sync(data)) {
						data.setSynced("1");
						syncDao.update2(data);
					}
				}

			}
		} catch (SQLException e) {
			Crashlytics.log("Error retrieving/updating syncables from autosync service.");
			Crashlytics.logException(e);
			e.printStackTrace();
		} finally {
			// Runs even after an SQLException, so the DAO is always closed.
			syncDao.close();
		}
	}
	
}
