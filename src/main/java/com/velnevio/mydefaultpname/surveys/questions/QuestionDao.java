/*
 * Conference-scoped data access for survey questions. The constructor fetches the ORMLite table
 * DAO. Batch saves go through BatchSaveCallable, so every row gets this conference's client and
 * event ids. deleteMissing removes stored questions of this conference that are absent from a
 * fresh list. Save failures are logged to Crashlytics rather than thrown.
 */
package com.velnevio.mydefaultpname.surveys.questions;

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

public final class QuestionDao extends ConferenceScopedDao<QuestionData, String> {

    public QuestionDao(Context context, Conference conference) {
		super(context, conference);

		// Must run before any other method is used, since getDao and BatchSaveCallable both read
		// this field.
		dao = getDbHelper().getTableDao(QuestionData.class);
	}

	/**
	 * Package-visible so BatchSaveCallable can call createOrUpdate on the table DAO directly.
	 */
	Dao<QuestionData, String> dao = null;

    @Override
	protected final Dao<QuestionData, String> getDao() {
		return dao;
	}

    @Override
    protected final String getIdColumnName() {
    	return "qID";
    }

    /**
	 * Takes in Iterable<QuestionData> and adds them to DB
	 */
	@Override
	public final void createOrUpdate(Iterable<QuestionData> presList) {
		try {
			// callBatchTasks runs the callable's whole loop as one batch instead of saving row by
			// row.
			dao.callBatchTasks(new BatchSaveCallable(this, presList));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	/**
	 * Deletes the questions of this conference whose ids are not in the given list.
	 * @param dataList
	 * @throws SQLException
	 */
	public final void deleteMissing(Iterable<QuestionData> dataList) throws SQLException {
		List<String> ids = new ArrayList<String>();
		
		for (QuestionData data : dataList) {
			ids.add(data.getId());
		}
		
		QueryBuilder<QuestionData, String> queryBuilder = dao.queryBuilder();
		// Example: with q1, q2 and q3 stored for this client and event, and incoming q1 and q3,
		// only q2 is selected and deleted; rows with another client or event id are not matched.
		queryBuilder.where().eq("appClientID", getConference().getClientId()).and().eq("appEventID", getConference().getEventId()).and().notIn("qID", ids);
		PreparedQuery<QuestionData> preppedQuery = queryBuilder.prepare();
		
		List<QuestionData> missing = dao.query(preppedQuery);
		dao.delete(missing);
	}
}
