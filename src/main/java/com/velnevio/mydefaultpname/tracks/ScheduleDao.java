/*
 * Reads and writes schedule rows scoped to one conference's client and event ids. Batch saves are
 * delegated to ScheduleBatchWriter inside an ORMLite batch, which also notifies the schedule
 * updater service. Lookups by presentation use the same client and event filter.
 */
package com.velnevio.mydefaultpname.tracks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public final class ScheduleDao extends ConferenceScopedDao<ScheduleData, String> {

	/**
	 * Package-visible so ScheduleBatchWriter can compare against and write through the raw ORMLite
	 * accessor.
	 */
	Dao<ScheduleData, String> dao = null;
	
	public ScheduleDao(Context ctx, Conference conference) {
		super(ctx, conference);
		dao = getDbHelper().getTableDao(ScheduleData.class);
	}

	@Override
	public final void createOrUpdate(Iterable<ScheduleData> collectionOrIterable) {
		try {
			// A failure is logged both with a timestamp and to Crashlytics, then swallowed, so
			// callers cannot tell whether the batch or the service start happened.
			dao.callBatchTasks(new ScheduleBatchWriter(this, collectionOrIterable));
		} catch (Exception e) {
			ReportingLogger.logWithTimestamp("Schedule dao create or update failed: " + e.getMessage());
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Returns the first schedule of this conference that points at the presentation id, or null
	 * when none matches.
	 */
	public final ScheduleData getScheduleForPresentation(String presentationId) {
		QueryBuilder<ScheduleData, String> query = dao.queryBuilder();
		Where<ScheduleData, String> where;
		try {
			where = query.where();
			where.eq("appClientID", getConference().getClientId())
			.and().eq("appEventID", getConference().getEventId())
			.and().eq("schedulePresentationID", presentationId);
			ScheduleData data = dao.queryForFirst(query.prepare());
			return data;
		} catch (SQLException e) {
			Crashlytics.log("Error Access Database from ScheduleDao getScheduleForPresentation");
			Crashlytics.logException(e);
			// Database errors reach callers as an unchecked exception, so this method never
			// returns normally after a failed query.
			throw new RuntimeException("Error accessing database");
		}
	}

	@Override
	protected final Dao<ScheduleData, String> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		// Must match the column name ORMLite maps to ScheduleData's id field for the id-based
		// queries in BaseDao.
		return "scheduleID";
	}
}
