package com.velnevio.mydefaultpname.sessions;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class SessionDataStore extends ConferenceScopedDao {
	
	Dao<SessionData, String> dao = null;
	
	public SessionDataStore(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(SessionData.class);
	}

	@Override
	public final void createOrUpdate(final Iterable objects) {
		try {
			// All saves run through one batch call; any failure is logged, not rethrown, so
			// callers cannot tell it happened.
			dao.callBatchTasks(new SaveSessionsTask(this, objects));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	protected final Dao getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "sessionID";
	}
	
	/**
	 * Gets the session that matches the provided identifier.
	 *
	 * @param sessionId the identifier
	 * @return the session that matches the provided identifier
	 */
	public final Session findSession(String sessionId) {
		Session session = null;
		
		try {
			QueryBuilder<SessionData, String> qb = dao.queryBuilder();
			qb.where().eq(getIdColumnName(), sessionId).and()
					.eq("appEventID", getConference().getEventId()).and()
					.eq("appClientID", getConference().getClientId());
			List<SessionData> found = dao.query(qb.prepare());
			// Only the first match is used; no match and a query failure both return null.
			session = (found.size() == 0) ? null : new Session(found.get(0), getConference());
		} catch (SQLException sqle) {
			Crashlytics.logException(sqle);
		}

		return session;
	}
	
	/**
	 * Remove sessions that are missing from the provided set for the 
	 * conference scoped to this data store.
	 *
	 * @param sessions the SessionData for all known sessions
	 */
	public final void removeMissing(Iterable<SessionData> sessions) {
		try {
			List<String> keepers = new ArrayList<String>();
			for (SessionData sd : sessions) {
				keepers.add(sd.getSessionID());
			}
			QueryBuilder<SessionData, String> qb = dao.queryBuilder();
			// Both scope columns are matched, so sessions of other conferences are never deleted.
			qb.where().eq("appClientID", getConference().getClientId()).and()
					.eq("appEventID", getConference().getEventId()).and()
					.notIn(getIdColumnName(), keepers);
			dao.delete(dao.query(qb.prepare()));
		} catch (SQLException sqle) {
			Crashlytics.logException(sqle);
		}
	}

	/**
	 * Query that returns a list containing only one SessionData
	 * per distinct event date.  (Partial objects containing only that
	 * information will be returned; other fields will be null).
	 *
	 * @return list of SessionData partial objects representing dates
	 * and their starting times.
	 */
	public final List<SessionData> findDistinctDates() {
		List<SessionData> distinctDates = null;
		try {
			QueryBuilder<SessionData, String> queryBuilder = dao.queryBuilder();
			queryBuilder.selectColumns("date");
			queryBuilder.selectColumns("sessionTimeStartUnixTime");
			queryBuilder.where().eq("appClientID", getConference().getAccount().getAppClientID()).and().eq(
					"appEventID", getConference().getAccount().getAppEventID());
			// Distinct applies to the date and start-time pair, so one date with several start
			// times yields several rows.
			queryBuilder.orderBy("sessionTimeStartUnixTime", true).distinct();
			PreparedQuery<SessionData> pQuery = queryBuilder.prepare();
			distinctDates = dao.query(pQuery);
		} catch (SQLException sqle) {
			Crashlytics.logException(sqle);
			// On failure an empty list is returned, never null.
			distinctDates = new ArrayList<SessionData>();
		}
		return distinctDates;
	}

	@Override
	public final void insert(Object session) {
		try {
			// The cast throws ClassCastException for anything other than SessionData; only
			// SQLException is caught.
			dao.create((SessionData) session);
		} catch (SQLException sqle) {
			Crashlytics.logException(sqle);
		}
	}

	@Override
	public final void delete2(Object session) {
		try {
			dao.delete((SessionData) session);
		} catch (SQLException sqle) {
			Crashlytics.logException(sqle);
		}
	}
}
