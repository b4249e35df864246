package com.velnevio.mydefaultpname.tracks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.TrackData;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data store class used for saving and retrieving
 * track data.
 *
 */
public final class TrackDataStore extends ConferenceScopedDao<TrackData, String> {

	/**
	 * The reference to the track data DAO. 
	 */
	Dao<TrackData, String> dao = null;
	
	/**
	 * Constructor will initialize the DAO as well as
	 * all necessary objects.
	 * @param context
	 * @param conference
	 */
	public TrackDataStore(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(TrackData.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final String getIdColumnName() {
		return "t";
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final Dao<TrackData, String> getDao() {
		return dao;
	}
	
	/**
	 * Saves a number of TrackData in a batch. Failures are
	 * reported to Crashlytics.
	 * @param getData
	 */
	@Override
	public final void createOrUpdate(Iterable<TrackData> getData) {
		try {
			dao.callBatchTasks(new TrackSaveTask(this, getData));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Deletes all objects of this conference that were not in a refreshed set of data.
	 * @param alreadyRefreshed
	 * @throws SQLException 
	 */
	public void deleteMissing(Iterable<TrackData> alreadyRefreshed) throws SQLException {
		List<String> refreshedIds = new ArrayList<String>();
		
		for (TrackData trackData : alreadyRefreshed) {
			refreshedIds.add(trackData.getTrackId());
		}
		
		QueryBuilder <TrackData, String> trackPrepStatement = dao.queryBuilder();
		
		trackPrepStatement.where()
			.eq("appClientID", getConference().getClientId())
			.and().eq("appEventID", getConference().getEventId())
			.and().notIn("t", refreshedIds);
		
		List<TrackData> queryResults = dao.query(trackPrepStatement.prepare());
		
		dao.delete(queryResults);
	}
}
