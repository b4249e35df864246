/*
 * Looks for unsynced notes when the network is up and posts a toast to the main thread:
 * SyncSuccessToast after the query, or SyncNotReadyToast when offline.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class ManualSyncService extends IntentService {
	Handler handler = null;
	
	Dao<NotesData,Integer> notesDao = null;
	DatabaseHelper database = null;
	public ManualSyncService() {
		super("ManualSyncService");
		// The constructor runs on the main thread, so toasts posted through this handler run on
		// the main looper rather than on the worker thread.
		handler = new Handler();
	}
		
	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}
	

	@Override
	public void onDestroy(){
		// Closes the helper that onHandleIntent fetched.
		database.close();
	}
	
	@Override
	protected void onHandleIntent(Intent intent){
		database = DatabaseHelper.getInstance(this);
		if(NetworkUtils.isNetworkAvailable(this)) {		
			try {
				notesDao = database.getDao(NotesData.class);
				QueryBuilder<NotesData, Integer> pb = notesDao.queryBuilder();
				// Unsynced notes are those whose synced column holds "0".
				pb.where().eq("synced", "0");
				PreparedQuery<NotesData> preparedQuery = pb.prepare();
				List<NotesData> list = notesDao.query(preparedQuery);
				for(NotesData data:list){

				}
				handler.post(new SyncSuccessToast(this));
			}
			catch(SQLException e){
			}
		}
		else {
			handler.post(new SyncNotReadyToast(this));
		}
		
		}	
}
