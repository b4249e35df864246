/*
 * Reads and writes PresentationData rows for one conference through an ORMLite Dao taken from the
 * database helper in the constructor. The search methods call applySearchFilters to start a where
 * clause with text and column filters, append their own conditions, run the query and wrap the
 * rows in a PresentationList bound to the conference. Some lookups first collect presentation IDs
 * from other tables, such as schedule or notes rows, and then filter on them. Depending on the
 * method, a failure is swallowed, logged to Crashlytics or passed on to the caller.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Context;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PresentationDao extends ConferenceScopedDao<PresentationData, StringUtils> {

	/**
	 * Orders by start time, then by sorting title ignoring case. getPresentationsForPresenter,
	 * getDownloadedSlidePresentations and each per-session query in getPresentationsBySession use
	 * it.
	 */
	private static String defaultSortOrder = "presentationTimeStartUNIX, PresentationTitleSorting COLLATE NOCASE";

    /**
     * Columns tested with a LIKE '%query%' condition in applySearchFilters, one condition per
     * entry.
     */
    public static final String[] SEARCH_COLUMNS = new String[] { "PresentationTitleSorting", "presentationNumber", "presentationKeywords",
            "presentationRoom", "authorsDisplay", "courseName",
            "sessionName", "sessionType",
            "custom1", "custom2", "custom2", "custom3", "custom3", "custom4", "custom5", "trackName"
    };

	/**
	 * Typed access to the PresentationData table, assigned once in the constructor and also handed
	 * to the base class through getDao.
	 */
	Dao<PresentationData, String> dao = null;

	public PresentationDao(final Context context, final Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(PresentationData.class);
	}

	/**
	 * Reloads the wrapped PresentationData from the database in place; a SQLException is swallowed
	 * without logging.
	 */
	public final void refreshPresentation(Presentation toRefresh) {
		try {
			dao.refresh(toRefresh.getPresentationData());
		} catch (SQLException ignore) {
		}
	}

	/**
	 * Writes the wrapped row back by its ID. A failure is only logged, so the caller cannot tell
	 * whether the update happened.
	 */
	public final void updatePresentation(Presentation toUpdate) {
		try {
			dao.update(toUpdate.getPresentationData());
		} catch (final SQLException e) {
			Crashlytics.logException(e);			
		}
	}

    @Override
    public final void createOrUpdate(Iterable<PresentationData> data) {
        try {
            dao.callBatchTasks(new PresentationSaveTask(this, data));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks up a presentation by ID within the current conference's event and client, and expects
     * exactly one row.
     */
    public final Presentation findPresentation(String presentationId) {
        try {
            QueryBuilder<PresentationData, String> qb = dao
                    .queryBuilder();
            qb.where().eq("presentationID", presentationId).and()
                    .eq("appEventID", getConference().getEventId()).and()
                    .eq("appClientID", getConference().getClientId());

            List<PresentationData> found = dao.query(qb.prepare());
            // Zero or several matches count as failure: this SQLException is caught just below,
            // the same way as a database error.
            if (found.size() == 0 || found.size() > 1) {
                throw new SQLException(
                        "Invalid number of rows returned: "
                                + found.size() + ".  Should be one");
            }
            return new Presentation(found.get(0), getConference());
        } catch (SQLException e) {
            Crashlytics.log("SQLException from PresentationData retrieve");
            Crashlytics.logException(e);
            // Callers get an unchecked RuntimeException with no message or cause; the detail goes
            // only to Crashlytics.
            throw new RuntimeException();
        }
    }

    /**
     * Fetches each presentation whose ID is in ids, limited to this conference. The order is left
     * to the database, and a failed query returns null instead of a list.
     */
    public final PresentationList getPresentationsByIds(String[] ids) {
        PresentationList list;
        try {

            QueryBuilder<PresentationData, String> qb = dao.queryBuilder();
            // The cast passes the array as the varargs list itself, so each ID becomes one IN
            // value.
            qb.where().in("presentationID", (Object[]) ids).and()
                    .eq("appEventID", getConference().getEventId()).and()
                    .eq("appClientID", getConference().getClientId());

            List<PresentationData> presentationDataList = dao.query(qb.prepare());
            list = new PresentationList(presentationDataList, getConference());
        } catch (SQLException e) {
            Crashlytics.logException(e);
            list = null;
        }
        return list;
    }

    /**
     * A null sortOrder leaves the order to the database; any other value is inserted into the SQL
     * as raw text.
     */
    public final PresentationList searchPresentations(String sortOrder, CharSequence query,
                                                      HashMap<String, String> filters) throws SQLException {
        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        if (sortOrder != null) {
            qb.orderByRaw(sortOrder);
        }
        applySearchFilters(qb, query, filters);
        List<PresentationData> pData = dao.query(qb.prepare());
        return new PresentationList(pData, getConference());
    }

    /**
     * Always starts with presentationID IS NOT NULL, adds one LIKE per search column for a
     * non-null query, then adds one equality per filter entry, in that order. The clause is
     * returned so callers can keep chaining and(). filters must be non-null; an empty map adds
     * nothing.
     */
    private static Where<PresentationData, String> applySearchFilters(
            QueryBuilder<PresentationData, String> qb,
            CharSequence query, HashMap<String, String> filters)
            throws SQLException {
        Where<PresentationData, String> clauses = qb
                .where().isNotNull("presentationID");
        if (query != null) {
            // the first search column is joined with "and", the rest with "or"
            String seq = "%" + query.toString() + "%";
            boolean justOnce = true;
            for (int i = 0; i < SEARCH_COLUMNS.length; i++) {
                if (justOnce) {
                    clauses.and().like(SEARCH_COLUMNS[i], seq);
                    justOnce = false;
                } else {
                    clauses.or().like(SEARCH_COLUMNS[i], seq);
                }
            }
        }

        // Each key is used directly as a column name and its value as the value to match, so keys
        // must be PresentationData column names.
        for (String k : filters.keySet()) {
            clauses.and().eq(k, filters.get(k));
        }

        return clauses;
    }

    /**
     * Works like searchPresentations but also drops rows with an empty presentationNumber;
     * sortOrder goes to orderByRaw with no null check.
     */
    public final PresentationList searchPresentationsWithNumbers(String sortOrder, CharSequence query,
                                                                 HashMap<String, String> filters) throws SQLException {
        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        qb.orderByRaw(sortOrder);
        Where<PresentationData, String> whereClauses = applySearchFilters(qb, query, filters);
        whereClauses.and().ne("presentationNumber", "");
        List<PresentationData> pData = dao.query(qb.prepare());
        return new PresentationList(pData, getConference());
    }

    /**
     * Keeps rows that match the filters and whose slide count is neither "0" nor empty. No text
     * query is applied, and the order is left to the database.
     */
    public final PresentationList getPresentationsWithSlides(HashMap<String, String> filters)
            throws SQLException {
        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        Where<PresentationData, String> whereClauses = applySearchFilters(qb, null, filters);
        whereClauses.and().ne("presentationSlidesCount", "0").and()
                .ne("presentationSlidesCount", "");
        List<PresentationData> pData = dao.query(qb.prepare());
        return new PresentationList(pData, getConference());
    }

    /**
     * Keeps presentations that start before now plus 15 minutes and end after now. For example, at
     * now = 1000000 the test is start < 1000900 and end > 1000000, so a talk starting in 10
     * minutes and one still running from an hour ago both qualify.
     */
    public final PresentationList getCurrentPresentations(String sortOrder,
                                                          CharSequence query, HashMap<String, String> filters) throws SQLException {
        // presentations are in the now through 15 minutes in the future range
        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        qb.orderByRaw(sortOrder);
        Where<PresentationData, String> whereClauses = applySearchFilters(qb, query,
                filters);

        // Converts to whole seconds to compare with the UNIX start and end columns.
        long currTime = System.currentTimeMillis() / 1000l;
        whereClauses.and().lt("presentationTimeStartUNIX", currTime + 15 * 60l)
                .and().gt("presentationTimeEndUNIX", currTime);

        // A non-null query must also match the title itself, on top of the per-column LIKE
        // conditions from applySearchFilters.
        if (query != null) {
            whereClauses.and().like("PresentationTitleSorting",
                    "%" + query.toString() + "%");
        }

        List<PresentationData> pData = dao.query(qb.prepare());

        return new PresentationList(pData, getConference());
    }

    /**
     * Works in two steps. A raw join of PresenterData and ScheduleData, with presenterId bound to
     * the ?, yields the presenter's presentation IDs. Those IDs then limit a normal filtered
     * search on PresentationData, sorted by defaultSortOrder.
     */
    public final PresentationList getPresentationsForPresenter(String presenterId, CharSequence query,
                                                               HashMap<String, String> filters) throws SQLException {

        List<String[]> rawData = dao.queryRaw(
                "select SchedulePresentationID from PresenterData, ScheduleData "
                        + "where scheduleData.SchedulePresenterID=?"
                        + " "
                        + "and scheduleData.SchedulePresenterID = presenterData.PresenterID  "
                        + "and PresenterData.appEventID = "
                        + getConference().getAccount().getAppEventID() + " "
                        + "and PresenterData.appClientID = "
                        + getConference().getAccount().getAppClientID(), presenterId)
                .getResults();

        List<String> presentationIds = new ArrayList<String>();
        // Each raw row holds only the selected SchedulePresentationID, so only index 0 is read.
        for (String[] presRawData : rawData) {
            presentationIds.add(presRawData[0]);
        }

        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();

        Where<PresentationData, String> whereClauses = applySearchFilters(qb, query, filters);
        whereClauses.and().in("presentationID", presentationIds);
        // This query narrows by event ID alone; the client filter exists only in the raw join
        // above.
        whereClauses.and().eq("appEventID", getConference().getEventId());
        qb.orderByRaw(defaultSortOrder);

        List<PresentationData> pData = dao
                .query(qb.prepare());

        return new PresentationList(pData, getConference());

    }

    /**
     * Runs a default-ordered search, then keeps in memory only presentations with a non-zero slide
     * count whose slides are already downloaded. The returned list is new and bound to the same
     * conference.
     */
    public final PresentationList getDownloadedSlidePresentations(
            CharSequence query, HashMap<String, String> filters) throws SQLException {
        PresentationList list = searchPresentations(defaultSortOrder, query, filters);

        PresentationList selected = new PresentationList(getConference());
        for (int i = 0; i < list.size(); i++) {
            Presentation presentation = list.getPresentation(i);
            if (presentation.getSlidesCount(false) != 0
                    && presentation.slidesDownloaded(false)) {
                selected.addPresentation(presentation);
            }

        }
        return selected;
    }

    /**
     * Takes the first row with this harvPresID in the conference, calls toggleBookmark(true) on a
     * Presentation built from it, then saves that row. The change therefore must land on the same
     * presentationData object to be stored. Returns null when no row matches or the database
     * fails.
     */
    public final Presentation bookmarkPresentation(String harvesterPresentationId) {
        Presentation bookmarked = null;
        try {
            QueryBuilder<PresentationData, String> qb = dao
                    .queryBuilder();
            Where<PresentationData, String> whereClauses = qb.where().eq("harvPresID",
                    harvesterPresentationId);

            whereClauses.and().eq("appClientID", getConference().getClientId())
                    .and().eq("appEventID", getConference().getEventId());
            PresentationData presentationData = dao.queryForFirst(qb.prepare());
            if (presentationData != null) {
                bookmarked = new Presentation(presentationData, getConference());
                bookmarked.toggleBookmark(true);
                dao.update(presentationData);
            }
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }

        return bookmarked;
    }

    public final PresentationList getPresentationsWithNotes(CharSequence query, HashMap<String, String> filters)
            throws SQLException {

        Dao<NotesData, String> notesDao = getDbHelper().getTableDao(NotesData.class);
        QueryBuilder<NotesData, String> qb2 = notesDao.queryBuilder();
        // Excludes notes whose text is empty or null.
        qb2.where().ne("notesText", "").and().isNotNull("notesText");
        List<NotesData> noteData = notesDao.query(qb2.prepare());

        List<String> presentationIds = new ArrayList<String>();

        for (NotesData note : noteData) {
            // IDs repeat if a presentation has several notes; repeats do not change the IN result.
            presentationIds.add(note.getNotesPresentationID());
        }

        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        Where<PresentationData, String> whereClauses = applySearchFilters(qb,
                query, filters);
        // Keeps only presentations that have notes, among those that pass the filters.
        whereClauses.and().in("presentationID", presentationIds);

        List<PresentationData> pData = dao.query(qb.prepare());

        return new PresentationList(pData, getConference());
    }

    /**
     * Returns the distinct course names, ascending, for this conference's rows with scheduleCode
     * P. Only courseName is selected into each returned row.
     */
    public final PresentationList getCourseNames() throws SQLException {

        // Select distinct courseName from PresentationData

        QueryBuilder<PresentationData, String> qb3 = dao
                .queryBuilder();
        qb3.selectColumns("courseName").distinct();
        qb3.orderBy("courseName", true);

        qb3.where().eq("scheduleCode", "P").and()
                .eq("appClientID", getConference().getAccount().getAppClientID())
                .and().eq("appEventID", getConference().getAccount().getAppEventID());

        List<PresentationData> pData = dao.query(qb3.prepare());
        return new PresentationList(pData, getConference());

    }

    // distinct dates together with their start times
    public final PresentationList getPresentationDates() throws SQLException {
        // Distinct applies to date and start time together, so one day yields one row per distinct
        // start time. For example, two talks at 9:00 on one day give one row, and a 10:00 talk
        // that day adds a second.
        QueryBuilder<PresentationData, String> qb2 = dao
                .queryBuilder();

        qb2.selectColumns("presentationDate", "presentationTimeStartUNIX");

        qb2.where().eq("scheduleCode", "P").and()
                .eq("appClientID", getConference().getAccount().getAppClientID())
                .and().eq("appEventID", getConference().getAccount().getAppEventID());

        qb2.orderBy("presentationTimeStartUNIX", true).distinct();

        List<PresentationData> pData = dao.query(qb2.prepare());
        return new PresentationList(pData, getConference());

    }

    /**
     * Works like getCourseNames for trackName, and also drops track names that are empty or a
     * single space.
     */
    public final PresentationList getTrackNames() throws SQLException {

        // Select distinct trackName from PresentationData

        QueryBuilder<PresentationData, String> qb3 = dao
                .queryBuilder();
        qb3.selectColumns("trackName").distinct();
        qb3.orderBy("trackName", true);

        qb3.where().eq("scheduleCode", "P").and()
                .eq("appClientID", getConference().getAccount().getAppClientID())
                .and().eq("appEventID", getConference().getAccount().getAppEventID())
                .and().ne("trackName", "").and().ne("trackName", " ");

        List<PresentationData> pData = dao.query(qb3.prepare());
        return new PresentationList(pData, getConference());

    }

    /**
     * Sessions whose name matches the query are read in time order. For each session, its
     * presentations are fetched with the bookmark, title, date, course and conference filters,
     * using conf rather than getConference(). A session with several matches, or with one match
     * when strict sessions are enforced, is replaced by one synthetic row built from the session.
     * Otherwise its single presentation is added as it is, or nothing when there is none.
     */
    public final PresentationList getPresentationsBySession(String specificDate,
                                                            String courseName, CharSequence query, boolean menuToggle,
                                                            String schedOrAlph, Conference conf) throws SQLException {
        QueryBuilder<PresentationData, String> qb = dao
                .queryBuilder();
        Where<PresentationData, String> whereClause = qb.where();

        Dao<SessionData, String> sessionDao = getDbHelper().getTableDao(SessionData.class);
        QueryBuilder<SessionData, String> sQb = sessionDao.queryBuilder();

        Where<SessionData, String> whereClause2 = sQb.where();
        if (query != null) {
            whereClause2.like("sessionName", "%" + query.toString() + "%");
        } else {
            // The "%%" pattern matches any non-null name, so a null query keeps every named
            // session.
            whereClause2.like("sessionName", "%" + "" + "%");
        }
        whereClause2.and().isNotNull("sessionName");

        sQb.orderByRaw("sessionTimeStartUnixTime, sessionTimeEndUnixTime, sessionNumber, sessionName COLLATE NOCASE");

        List<SessionData> sList = sessionDao.query(sQb.prepare());
        List<PresentationData> finalList = new ArrayList<PresentationData>();
        for (SessionData sData : sList) {
            // The builder is reused across sessions, so clear() drops the previous session's where
            // and order clauses before the next query is built.
            qb.clear();
            whereClause = qb.where();
            // With menuToggle set, only rows whose bookmarked value is "1" are kept.
            if (menuToggle) {
                whereClause.eq("scheduleCode", "P").and()
                        .eq("bookmarked", "1");
            } else {
                whereClause.eq("scheduleCode", "P");
            }

            if (query != null) {
                whereClause.and().like("PresentationTitleSorting",
                        "%" + query.toString() + "%");
            }

            whereClause.and().eq("sessionID", sData.getSessionID());

            if (specificDate != null && !specificDate.equals("")) {
                whereClause.and().eq("presentationDate", specificDate);
            }

            whereClause
                    .and()
                    .eq("appClientID",
                            conf.getAccount().getAppClientID())
                    .and().eq("appEventID",
                    conf.getAccount().getAppEventID());

            // The course name is bound as a parameter through SelectArg instead of being written
            // into the SQL. It is applied only when StringUtils.isFalseOrEmpty returns false for
            // it.
            SelectArg courseSelectArg = new SelectArg();
            courseSelectArg.setValue(courseName);
            if (!StringUtils.isFalseOrEmpty(courseName)) {
                whereClause.and().eq("courseName", courseSelectArg);
            }

            qb.orderByRaw(defaultSortOrder);

            List<PresentationData> pList = dao.query(qb.prepare());

            // For example, a session with 3 matches becomes one row titled with the session name.
            // With 1 match it stays that presentation unless enforceStrictSessions is on, and with
            // 0 matches nothing is added.
            if (pList.size() > 1
                    || (pList.size() == 1 && (EventScribeApplication.getConfigInfo().enforceStrictSessions()))) {

                PresentationData pData = new PresentationData();
                pData.setTitle(sData.getSessionName());
                pData.setSessionID(sData.getSessionID());
                pData.setSessionName(sData.getSessionName());
                pData.setStart(sData.getSessionTimeStart());

                // pList has at least one element in this branch, so get(0) always exists; the
                // synthetic row takes that presentation's date.
                pData.setDate(pList.get(0).getDate());
                pData.setStartUNIX(sData.getSessionTimeStartUnixTime());
                pData.setNumber(sData.getSessionNumber());
                finalList.add(pData);
            } else {
                finalList.addAll(pList);
            }

        }

        PresentationList conf2 = new PresentationList(finalList,
                conf);

        // A schedOrAlph of "1" sorts with PresentationScheduleComparator; any other value, null
        // included, sorts by start time.
        if ("1".equals(schedOrAlph)) {
            Collections.sort(conf2, new PresentationScheduleComparator());
        } else {
            Collections.sort(conf2, new PresentationStartTimeComparator());
        }

        return conf2;
    }

    /**
     * Gives ConferenceScopedDao the table DAO; getIdColumnName below tells it which column holds
     * the row ID.
     */
    @Override
    protected final Dao getDao() {
        return dao;
    }

    @Override
    protected final String getIdColumnName() {
        return "presentationID";
    }

    public final List<String> getDistinctColumnValues(String columnName, boolean isCommaDelimited) {

        // columnName and the event ID are formatted straight into the SQL text, so columnName must
        // be a real PresentationData column.
        String query = String.format("select distinct %s from PresentationData where appEventID = %s and %s is not null order by %s", columnName,
                getConference().getEventId(), columnName, columnName);
        List<String[]> rawData;
        List<String> resultsList;
        try {
            rawData = dao.queryRaw(query).getResults();

            resultsList = new ArrayList<String>(rawData.size());

            for (String[] row : rawData) {
                if (isCommaDelimited) {
                    String[] splitRowData = row[0].split("@@@");
                    for (int i = 0; i < splitRowData.length; i++) {
                        String value = splitRowData[i];
                        if (!resultsList.contains(value)) {
                            resultsList.add(value);
                        }
                    }
                } else {
                    resultsList.add(row[0]);
                }
            }
            // Sorts in Java because the split pieces no longer follow the database order.
            Collections.sort(resultsList);
        } catch (SQLException e) {
            resultsList = Collections.emptyList();
        }

        return resultsList;
    }
}
