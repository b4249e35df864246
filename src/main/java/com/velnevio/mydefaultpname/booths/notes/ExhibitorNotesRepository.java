/*
 * Stores and looks up exhibitor notes for one conference, keyed by the String column notesID.
 * Batch saves go through NotesBatchTask, which reads this class's dao field directly. Failures in
 * batch saves and deletions are logged to Crashlytics and not rethrown, while save and findNote
 * pass SQLException on to the caller.
 */
package com.velnevio.mydefaultpname.booths.notes;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ExhibitorNotesRepository extends ConferenceScopedDao<ExhibitorNotesData, String> {
	
	Dao<ExhibitorNotesData, String> dao =null;

	public ExhibitorNotesRepository(Context c, Conference conference) {
		super(c, conference);
		dao = getDbHelper().getTableDao(ExhibitorNotesData.class);
	}

	
    @Override
    public final void createOrUpdate(Iterable<ExhibitorNotesData> items) {
        try {
            // The whole iteration runs as one batch. An exception on any item stops it and is only
            // logged, so the caller gets no signal of failure.
            dao.callBatchTasks(new NotesBatchTask(this, items));
        } catch (Exception e) {
			Crashlytics.logException(e);
        }
    }
    
    public final void save(ExhibitorNotesData data) throws SQLException {
        dao.createOrUpdate(data);
    }

    /**
     * Adds each args entry as a column equality, ANDed with the current event and client filters.
     * With empty args, only the conference filters apply. Exactly one row must match; zero or
     * several matches throw SQLException naming the count.
     */
    public final ExhibitorNotesData findNote(HashMap<String, String> args) throws SQLException {

        QueryBuilder<ExhibitorNotesData, String> qb = dao.queryBuilder();

        Where<ExhibitorNotesData, String> where = qb.where();
        where.eq("appEventID", getConference().getEventId()).and().eq("appClientID", getConference().getClientId());

        for (String key : args.keySet()) {
            where.and().eq(key, args.get(key));
        }

        List<ExhibitorNotesData> results = dao.query(qb.prepare());

        if (results.size() == 0 || results.size() > 1) {
            throw new SQLException("Invalid number of rows returned: " + results.size() +".  Should be one");
        }
        return results.get(0);
    }

    public final void deleteNotes(Collection<String> ids) {
        try {
            // The ids are matched against the notesID column.
            dao.deleteIds(ids);
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
    }


	@Override
	protected final String getIdColumnName() {
		return "notesID";
	}


	@Override
	protected final Dao<ExhibitorNotesData, String> getDao() {
		return dao;
	}
}
