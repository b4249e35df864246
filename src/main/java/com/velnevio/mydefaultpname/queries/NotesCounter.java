package com.velnevio.mydefaultpname.queries;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * A helper class to build out queries for notes data.
 *
 */
public final class NotesCounter extends BaseQuery {

	/**
	 * Counts the number of notes that have the same values for some set
	 * of fields specified in the where clause and that have note text.
	 * @param helper
	 * @param where
	 * @return
	 * @throws SQLException 
	 */
	public static int countNotesWithText(DatabaseHelper helper, HashMap<String, String> where) throws SQLException {
		int numberOfNotes = 0;

		Dao<NotesData, String> dao = helper.getTableDao(NotesData.class);
		
		QueryBuilder<NotesData, String> builder = dao.queryBuilder();
		Where<NotesData, String> whereClause = builder.where();
		
		whereClause.isNotNull("id");
		
		for (String key : where.keySet()) {
			whereClause.and().eq(key, where.get(key));
		}
		
		List<NotesData> queryResults = dao.query(builder.prepare());

		for (NotesData note : queryResults) {
			if (!StringUtils.isFalseOrEmpty(note.getNotesText())) {
				numberOfNotes++;
			}
		}
		
		return numberOfNotes;
	}
}
