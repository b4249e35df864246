package com.velnevio.mydefaultpname.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * Handles the back end of retrieving, storing and deleting data for the Sponsor
 * table. All of the basic DB call routes are already set up through the ORMLite
 * package, and SponsorDao simply routes requests to the correct locations.
 *
 */
public final class SponsorDao extends ConferenceScopedDao {

	Dao<SponsorData, Integer> dao = null;

	/**
	 * Publicly available constructor so that this object can be created by
	 * outside files.
	 */
	public SponsorDao(Context cntx, Conference e) {
		super(cntx, e);
		dao = getDbHelper().getTableDao(SponsorData.class);
	}
	
	/**
	 * Saves data into the database using the previously set DAO.
	 * 
	 * ARG: SponsorData object to be saved to the database
	 */
	@Override
	public final void insert(Object object) {
		SponsorData sponsor = (SponsorData) object;
		try {
			dao.create(sponsor);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Creates or updates all entries from a list to the database; failures
	 * are ignored.
	 * ARG: Iterable of SponsorData objects
	 */
	@Override
	public final void createOrUpdate(final Iterable sponsors) {
		try {
			dao.callBatchTasks(new SponsorBatchTask(this, sponsors));
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * Retrieves the sponsor records of the current event with the given spPID
	 */
	public final List<SponsorData> findBySponsorPid(String spPID) {
		
		QueryBuilder<SponsorData, Integer> qb = dao.queryBuilder();

		List<SponsorData> results = null;

		try {
			Where<SponsorData, Integer> where = qb.where();
			where.eq("spPID", spPID).and();
			where.eq("appClientID", getConference().getClientId()).and();
			where.eq("appEventID", getConference().getEventId());

			PreparedQuery<SponsorData> pq = qb.prepare();
			results = dao.query(pq);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		return results;
	}
	
	/**
	 * Deletes records for an entire event
	 */
	public final void deleteForEvent() {
		DeleteBuilder<SponsorData, Integer> qb = dao.deleteBuilder();

		try {
			com.j256.ormlite.stmt.Where<SponsorData, Integer> where = qb.where();
			where.eq("appClientID", getConference().getClientId()).and();
			where.eq("appEventID", getConference().getEventId());
			PreparedDelete<SponsorData> pq = qb.prepare();
			dao.delete(pq);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Returns the DAO object that the base class routes its calls to
	 */
	@Override
	protected final Dao<SponsorData, Integer> getDao() {
		return dao;
	}

	/**
	 * Returns the title of the ID column of the database table
	 */
	@Override
	protected final String getIdColumnName() {
		return "id";
	}

}
