package com.velnevio.mydefaultpname.surveys;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the back end of retrieving, storing and deleting data for the Survey
 * table. All of the basic DB call routes are already set up through the ORMLite
 * package, and SurveyDao simply routes requests to the correct locations.
 * 
 */
public final class SurveyDao
		extends ConferenceScopedDao<SurveyData, String> {

	Dao<SurveyData, String> dao = null;

	/**
	 * Publicly available constructor so that this object can be created by
	 * outside files.
	 */
	public SurveyDao(Context cntx, Conference e) {
		super(cntx, e);
		dao = getDbHelper().getTableDao(SurveyData.class);
	}
	
	/**
	 * Creates or updates all entries from a list to the database
	 * ARG: Iterable of SurveyData objects
	 */
	@Override
	public final void createOrUpdate(final Iterable<SurveyData> surveys) {
		try {
			dao.callBatchTasks(new SurveyBatchTask(this, surveys));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Retrieves the survey of the current event with the given survey id;
	 * throws if not exactly one row matches
	 * 
	 * ARG: String - the surveyId to query for
	 */
	public final SurveyData findBySurveyId(String surveyId)
			throws SQLException {

		QueryBuilder<SurveyData, String> qb = dao.queryBuilder();

		Where<SurveyData, String> where = qb.where();
		where.eq("sID", surveyId).and();
		where.eq("appEventID", getConference().getEventId()).and();
		where.eq("appClientID", getConference().getClientId());

		PreparedQuery<SurveyData> pq = qb.prepare();
		List<SurveyData> results = dao.query(pq);
		if (results.size() != 0 && results.size() <= 1) {
			return results.get(0);
		} else {
			throw new SQLException("Invalid number of rows returned: "
					+ results.size() + ".  Should be one");
		}

	}
	
	/**
	 * Deletes the surveys of the current event that are not in the given list
	 */
	public final void deleteMissing(Iterable<SurveyData> surveys)
			throws SQLException {


		List<String> ids = new ArrayList<String>();
		for (SurveyData survey : surveys) {
			ids.add(survey.getSID());
		}

		QueryBuilder<SurveyData, String> qb = dao.queryBuilder();

		Where<SurveyData, String> where = qb.where();
		where.eq("appClientID", getConference().getClientId()).and();
		where.eq("appEventID", getConference().getEventId()).and();
		where.notIn("sID", ids);

		PreparedQuery<SurveyData> pq = qb.prepare();
		List<SurveyData> results = dao.query(pq);

		dao.delete(results);

	}

	/**
	 * Returns the DAO object that the base class routes its calls to
	 */
	@Override
	protected final Dao<SurveyData, String> getDao() {
		return dao;
	}

	/**
	 * Returns the title of the ID column of the database table
	 */
	@Override
	protected final String getIdColumnName() {
		return "sID";
	}
}
