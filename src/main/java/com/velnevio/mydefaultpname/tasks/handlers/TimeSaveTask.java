/*
 * Stores one usage-tracking row: an activity name and elapsed time from the intent, stamped with
 * the conference's client and event ids, inserted through an ORMLite DAO from DatabaseHelper. A
 * missing time extra is stored as 0. An SQLException on insert is swallowed, so the row is lost,
 * but the helper is still closed.
 */
package com.velnevio.mydefaultpname.tasks.handlers;

import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.reporting.TimeSaver;
import com.velnevio.mydefaultpname.tasks2.IntentHandler;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public final class TimeSaveTask implements IntentHandler {

	private Context appContext = null;
	
	public TimeSaveTask(Context context) {
		this.appContext = context;		  
	}
	
	@Override
	public void handle(Intent data) {
		
		Conference conference = (Conference) data.getSerializableExtra("conferenceExtra");
		String activity = data.getStringExtra("activityName");
		long time = data.getLongExtra("elapseTime", 0l);
		
		DatabaseHelper helper = DatabaseHelper.getInstance(appContext);
		Dao<TimeSaver, String> dao = helper.getTableDao(TimeSaver.class);
		TimeSaver ts = new TimeSaver();
		ts.setActivityName(activity);
		ts.setElapsedTime(time);
		// The conference extra must be present, since its ids are read without a null check.
		ts.setAppClientID(conference.getClientId());
		ts.setAppEventID(conference.getEventId());
		
		try {
			dao.create(ts);
        } catch (SQLException sqle) { }
		helper.close();

		
	}
	
	@Override
	public void release() { this.appContext = null; }
	
}
