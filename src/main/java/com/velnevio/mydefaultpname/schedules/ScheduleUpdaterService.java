/*
 * Re-downloads presentation slides in the background for the schedules listed in an intent.
 * onHandleIntent resolves the conference from the eventId extra. It passes the scheduleIds list to
 * updateSchedules with isUpdated false, then the updatedScheduleIds list with true. For each
 * schedule, updateSchedules looks up the schedule row, then its presentation, then any notes on
 * that presentation. Slides are deleted and fetched again only when the presentation has
 * downloaded files of that kind and no notes row matches.
 */
package com.velnevio.mydefaultpname.schedules;

import android.app.IntentService;
import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.ScheduleDao;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class ScheduleUpdaterService. Handles updating schedules in the background.
 */
public class ScheduleUpdaterService extends IntentService {

	public ScheduleUpdaterService() {
		super("ScheduleUpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Conference conf = Conference.getConference(intent.getStringExtra("eventId"));
		ArrayList<String> scheduleIds = intent.getStringArrayListExtra("scheduleIds");
		ArrayList<String> updateIds = intent.getStringArrayListExtra("updatedScheduleIds");
		
		// Either list may be absent, and when both are present the original set is processed
		// before the updated set.
		if (scheduleIds != null) {
			updateSchedules(conf, scheduleIds, false);
		}
		
		if (updateIds != null) {
			updateSchedules(conf, updateIds, true);
		}
		
	}
	
	/**
	 * Re-downloads the slides of each schedule's presentation when it has downloaded
	 * files and no matching notes.
	 *
	 * @param conf the conference
	 * @param scheduleIds the schedule ids
	 * @param isUpdated whether the updated slides are handled
	 */
	private void updateSchedules(Conference conf, List<String> scheduleIds, boolean isUpdated) {
		QueryParams params = new QueryParams();
		ScheduleDao scheduleDao = new ScheduleDao(getApplicationContext(), conf);
		PresentationDao pDao = new PresentationDao(getApplicationContext(),conf);
		DatabaseHelper mHelper = DatabaseHelper.getInstance(getApplicationContext());
		
		for (String scheduleId : scheduleIds) {
			// The same QueryParams object is reused, so it is cleared before each query to drop
			// the previous filters.
			params.clear();
			params.addEquals("appEventID", conf.getEventId());
			params.addEquals("scheduleID", scheduleId);
			ScheduleData sData = scheduleDao.queryFirst(params);
		
			params.clear();
			params.addEquals("presentationID", sData.getSchedulePresentationID());
			params.addEquals("appEventID",conf.getEventId());
			Presentation presentation = new Presentation(pDao.queryFirst(params), conf);
			
			if (presentation.hasDownloadedFiles(isUpdated)) {
				QueryBuilder builder = mHelper.getTableDao(NotesData.class).queryBuilder();
				try {
					Where where = builder.where();
					where.eq("notesPresentationID", presentation.getId()).and().eq("appEventID",conf.getEventId());
					// notesU separates notes on updated slides ("1") from notes on the original
					// slides ("0"), matching the isUpdated flag.
					if (isUpdated) { where.and().eq("notesU", "1"); }
					else { where.and().eq("notesU", "0"); }
					// Any matching note keeps the existing files; only when there are zero notes
					// are the downloads removed and replaced.
					if(builder.query().size()==0){
						presentation.deleteDownloads();
						presentation.downloadSlides(isUpdated);
					}
						
				} catch (SQLException e) {
					Crashlytics.logException(e);
				}
			}
		}
		
		// The helper and both DAOs are closed once, after the whole loop, not per schedule.
		mHelper.close();
		pDao.close();
		scheduleDao.close();
	}
	
	
}
