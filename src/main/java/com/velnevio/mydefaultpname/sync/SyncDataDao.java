/*
 * Scopes sync rows to a conference. Writes stamp the conference's event and client ids and mark
 * rows unsynced, and every query filters on those same two ids before any other condition. The dao
 * field is package-visible because BatchSaveTask writes through it directly.
 */
package com.velnevio.mydefaultpname.sync;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for storing data that has to be synced. 
 */
public final class SyncDataDao
	extends ConferenceScopedDao<SyncData, Integer> {

	Dao<SyncData, Integer> dao = null;

	public SyncDataDao(Context context, Conference conference) {
		super(context, conference);
		dao = (Dao<SyncData, Integer>) getDbHelper()
				.getTableDao(SyncData.class);
	}

	/**
	 * A SQLException is logged to Crashlytics and swallowed, so callers get no sign that the row
	 * was not stored.
	 */
	public void addData(final SyncData data) {
		try {
			data.setAppClientID(getConference().getClientId());
			data.setAppEventID(getConference().getEventId());
			data.setSynced("0");
			dao.create(data);
		}
		catch (SQLException e) {
            Crashlytics.logException(e);
		}
	}

	/**
	 * Same as addData but with explicit ids instead of those of this DAO's conference.
	 */
	public void addDataWithIds(final SyncData data, final String eventId, final String clientId) {
		try {
			data.setAppClientID(clientId);
			data.setAppEventID(eventId);
			data.setSynced("0");
			dao.create(data);
		}
		catch (SQLException e) {
            Crashlytics.logException(e);
		}
	}

	@Override
	public void insert(final SyncData data) {
		addData(data);
	}

	@Override
	public void createOrUpdate(final Iterable<SyncData> dataToAdd) {
		try {
			// Runs all the writes in one ORMLite batch; any exception from it is logged and
			// swallowed.
			dao.callBatchTasks(new BatchSaveTask(this, dataToAdd));
		}
		catch (Exception e) {
            Crashlytics.logException(e);
		}
	}

	/**
	 * Each map entry adds an AND equality on a column name; e.g. {dataType: BoothData, synced: 0}
	 * matches that conference's unsynced BoothData rows, and an empty map returns all of its rows.
	 * Results are ordered by ascending generated id.
	 */
	public List<SyncData> queryByFields(final HashMap<String, String> fields)
			throws SQLException {
		QueryBuilder<SyncData, Integer> qb = dao.queryBuilder();
		Where<SyncData, Integer> where =
				qb.where()
				.eq("appEventID", getConference().getEventId())
				.and().eq("appClientID", getConference().getClientId());

		for (String f : fields.keySet()) {
			where
				.and()
				.eq(f, fields.get(f));
		}
		qb.orderBy("id", true);
		PreparedQuery<SyncData> pQuery = qb.prepare();
		return dao.query(pQuery);
	}

	public List<SyncData> findUnsyncedByTypeAndId(final String dataType, final String dataId)
			throws SQLException {
		QueryBuilder<SyncData, Integer> qb = dao.queryBuilder();
        qb.where()
				.eq("appEventID", getConference().getEventId())
				.and().eq("appClientID", getConference().getClientId())
				.and().eq("dataType", dataType)
				.and().eq("dataId", dataId)
				.and().eq("synced", "0");
		PreparedQuery<SyncData> pQuery = qb.prepare();
		return dao.query(pQuery);
	}
	
	/**
	 * Returns the rows that SyncNowService has marked "1", with no ordering applied.
	 */
	public List<SyncData> findSyncedByType(final String dataType) throws SQLException {
		QueryBuilder<SyncData, Integer> qb = dao.queryBuilder();
        qb.where()
				.eq("appEventID", getConference().getEventId())
				.and().eq("appClientID", getConference().getClientId())
				.and().eq("dataType", dataType)
				.and().eq("synced", "1");
		PreparedQuery<SyncData> pQuery = qb.prepare();
		return dao.query(pQuery);
	}

	@Override
	protected Dao<SyncData, Integer> getDao() {
		return dao;
	}

	@Override
	protected String getIdColumnName() {
		return "id";
	}

}
