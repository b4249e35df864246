package com.velnevio.mydefaultpname.timing;

import android.content.Context;
import android.os.Process;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.reporting.TimeSaver;
import com.j256.ormlite.dao.Dao;

public final class SaveTimeTask implements Runnable {
	/** Name of activity that this time corresponds to */
	String activityName;
	/** Time elapsed */
	long elapsedTime;
	/** Context for opening the database */
	Context context;
	/** ID of the event */
	String appEventId;
	/** ID of the client */
	String appClientId;
	
	/**
	 * Creates a task that stores the time spent in an activity.
	 * @param activityName
	 * Name of activity that this time corresponds to
	 * @param start
	 * Start time of the activity
	 * @param end
	 * End time of the activity
	 * @param context
	 * Context to be used for opening the database
	 */
	public SaveTimeTask(String activityName, long start, long end, Context context, String appEventId, String appClientId) {
		this.activityName = activityName;
		this.elapsedTime = end - start;
		this.context = context;
		this.appEventId = appEventId;
		this.appClientId = appClientId;
	}
	
	@Override
	public final void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			Dao<TimeSaver, Integer> timeSaverDao = dbHelper.getTableDao(TimeSaver.class);

			TimeSaver saver = new TimeSaver();
			saver.setActivityName(activityName);
			saver.setElapsedTime(elapsedTime);
			saver.setAppClientID(appClientId);
			saver.setAppEventID(appEventId);
			timeSaverDao.create(saver);
			
			dbHelper.close();
		} 
		catch (Exception e) {
			// Failing to record the time is ignored
		}
	}
}
