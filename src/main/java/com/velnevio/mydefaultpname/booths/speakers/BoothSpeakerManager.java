/*
 * Gives conference-scoped access to speaker profiles through an ORMLite table DAO, which the
 * constructor gets from the database helper. The base class relies on getDao and the "sID" id
 * column. createOrUpdate writes speakers in one batch task.
 */
package com.velnevio.mydefaultpname.booths.speakers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

/**
 * Manager class for all exhibitor speaker profiles.
 * 
 *
 */
public final class BoothSpeakerManager extends ConferenceScopedDao<BoothSpeakerData, String> {
	Dao<BoothSpeakerData, String> dao = null;
	
	public BoothSpeakerManager(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(BoothSpeakerData.class);
	}

	@Override
	protected final Dao<BoothSpeakerData, String> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "sID";
	}

	@Override
	public final void createOrUpdate(final Iterable<BoothSpeakerData> speakers) {
		try {
			
			dao.callBatchTasks(new BoothSpeakerBatchTask(this, speakers));
			
		} catch (Exception e) {
			// The exception is logged and not rethrown, so the method returns normally even when
			// the write fails.
			Crashlytics.logException(e);
		}
	}
}
