/*
 * Reads and writes course rows for one conference. Batch saves go through CourseBatchWriter inside
 * a single ORMLite batch. deleteNotIn then removes stored courses of the same conference that are
 * absent from a newer list.
 */
package com.velnevio.mydefaultpname.tracks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.CourseData;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class CourseDao extends ConferenceScopedDao<CourseData, String> {
	/**
	 * Package-visible so CourseBatchWriter can call createOrUpdate on the raw ORMLite accessor.
	 */
	Dao<CourseData, String> dao = null;

	public CourseDao(Context ctx, Conference conference) {
		super(ctx, conference);
		dao = getDbHelper().getTableDao(CourseData.class);
	}

	@Override
	public final void createOrUpdate(Iterable<CourseData> collectionOrIterable) {
		try {
			// If the batch fails, the exception is only reported to Crashlytics and the caller
			// sees a normal return, so rows written before the failure may or may not remain.
			dao.callBatchTasks(new CourseBatchWriter(this, collectionOrIterable));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Example: stored courses A, B, C for this client and event with input A, C deletes only B;
	 * rows of other events are never touched.
	 */
	public final void deleteNotIn(Iterable<CourseData> courses) throws SQLException {
		List<String> courseIds = new ArrayList<String>();
		for (CourseData c : courses) {
			courseIds.add(c.getCourseID());
		}
		QueryBuilder<CourseData, String> query = dao.queryBuilder();
		Where<CourseData, String> where = query.where();
		where.eq("appClientID", getConference().getClientId())
				.and().eq("appEventID", getConference().getEventId())
				.and().notIn("courseID", courseIds);

		// Matching rows are loaded first and then deleted as objects, so one query plus one delete
		// covers the whole set.
		List<CourseData> deadCourses = dao.query(query.prepare());
		dao.delete(deadCourses);		
	}

	@Override
	protected final Dao<CourseData, String> getDao() {
		return dao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "courseID";
	}
}
