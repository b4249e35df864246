/*
 * Persists survey question responses through an ORMLite table DAO fetched once in the constructor
 * and handed to BaseDao via getDao, with save either inserting a new row or updating the row that
 * has the same id.
 */
package com.velnevio.mydefaultpname.surveys.questions.responses;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * DAO for the responses to Survey questions. 
 */
public final class QuestionResponseDao
		extends BaseDao<QuestionResponseData, Integer> {

	private Dao<QuestionResponseData, Integer> dao = null;

	public QuestionResponseDao(final Context c) {
		super(c);
		dao = (Dao<QuestionResponseData, Integer>) getDbHelper()
				.getTableDao(QuestionResponseData.class);
	}

	@Override
	protected Dao<QuestionResponseData, Integer> getDao() {
		return dao;
	}

	@Override
	protected String getIdColumnName() {
		return "id";
	}

	/**
	 * Creates a new response, or updates an existing one.
	 */
	public final void save(QuestionResponseData response) throws SQLException {
		// ORMLite chooses insert or update by whether the response's id is already stored.
		dao.createOrUpdate(response);
	}
	
	
}
