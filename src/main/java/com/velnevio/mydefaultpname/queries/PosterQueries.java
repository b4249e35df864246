package com.velnevio.mydefaultpname.queries;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds out the queries for Posters.
 *
 */
public final class PosterQueries extends BaseQuery {

	/**
	 * The default sort order.
	 */
	private static String sortOrder = "posterTitleSorting COLLATE NOCASE";

	/**
	 * Returns a list of Dates of the posters in the DB for the conference.
	 * @param helper
	 * @param conference
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> queryDates(DatabaseHelper helper, Conference conference) throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		qb.where().eq("appClientID", conference.getAccount().getAppClientID())
				.and().eq("appEventID", conference.getAccount().getAppEventID());
		// Only posterDate is selected, so the returned objects carry just that field and the rest
		// stay at their defaults. They are only usable as a list of dates.
		qb.selectColumns("posterDate");
		qb.orderBy("posterStartTimeUNIX", true).distinct();

		// Get query results
		List<PosterData> posterDateData = posterDao.query(qb.prepare());

		return posterDateData;
	}

	/**
	 * Returns a list of Topics of the posters in the DB for the conference.
	 * @param helper
	 * @param conference
	 * @return
	 * @throws SQLException
	 */
	public static List<PosterData> queryTopics(DatabaseHelper helper, Conference conference) throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();
		qb.selectColumns("topic");
		qb.orderBy("topic", true).distinct();
		// The ne check also drops rows whose topic is NULL, because a comparison with NULL is
		// never true in SQL.
		qb.where().eq("appClientID", conference.getAccount().getAppClientID())
		.and().eq("appEventID", conference.getAccount().getAppEventID())
		.and().ne("topic", "");
		
		// Get query results
		return posterDao.query(qb.prepare());
	}

	/**
	 * Returns a list of session names of the posters in the DB for the
	 * conference.
	 * @param helper
	 * @param conference
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> querySessionNames(DatabaseHelper helper, Conference conference) throws SQLException {
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		qb.where().eq("appClientID", conference.getAccount().getAppClientID())
		.and().eq("appEventID", conference.getAccount().getAppEventID())
		.and().ne("posterSessionName", "");

		// Empty and NULL session names are already dropped by the filter above. Distinct leaves
		// one row per name.
		qb.selectColumns("posterSessionName").distinct();
		qb.orderBy("posterSessionName", true);

		// Get query results
		return posterDao.query(qb.prepare());
	}

	/**
	 * Returns a list of Tracks in the DB for the conference.
	 * @param helper
	 * @param conference
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> queryTracks(DatabaseHelper helper, Conference conference) throws SQLException {
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		qb.where().eq("appClientID", conference.getAccount().getAppClientID())
				.and().eq("appEventID", conference.getAccount().getAppEventID())
				.and().ne("posterTrack", "");
		qb.selectColumns("posterTrack").distinct();
		qb.orderBy("posterTrack", true);

		// Get query results
		return posterDao.query(qb.prepare());
	}

	/**
	 * Same as searchPosters with the default sort order, but only returns posters
	 * whose bitmap exists and whose poster file has been downloaded.
	 * @param helper
	 * @param account
	 * @param searchTerm
	 * @param moreWhereEq
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> searchDownloadedPosters(DatabaseHelper helper, AccountDetails account, CharSequence searchTerm, HashMap<String, String> moreWhereEq) throws SQLException {
		// The query itself has no account filter, and account is only used below. Any event or
		// client restriction has to come through moreWhereEq.
		List<PosterData> posters = searchPosters(helper, sortOrder, searchTerm, moreWhereEq);
		List<PosterData> downloadedPosters = new ArrayList<PosterData>();

		// Filtering happens after the query, so every matching row is loaded before bmpExists and
		// posterDownloaded are checked. account must not be null.
		for (final PosterData pd : posters) {
			if (pd.bmpExists() && pd.posterDownloaded(account, account.getPosterQuality())) {
				downloadedPosters.add(pd);
			}
		}
		return downloadedPosters;
	}

	/**
	 * Returns a list of posters matching the search term and moreWhereEq,
	 * ordered by orderBy if it is given.
	 * 
	 * @param helper
	 * @param orderBy
	 * @param searchTerm
	 * @param moreWhereEq
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> searchPosters(DatabaseHelper helper,
			String orderBy, CharSequence searchTerm, HashMap<String, String> moreWhereEq) throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		// A null orderBy leaves the result order up to the database.
		if (orderBy != null) {
			// orderBy is inserted as raw SQL, not bound as a parameter, so it has to be a fixed
			// expression such as sortOrder.
			qb.orderByRaw(orderBy);
		}
		// moreWhereEq must not be null; pass an empty map when there are no extra conditions.
		applySearchFilters(qb, searchTerm, moreWhereEq);

		// Get query results
		return posterDao.query(qb.prepare());
	}

	/**
	 * Returns a list of posters with a presenter in the DB matching the search
	 * term and moreWhereEq.
	 * @param helper
	 * @param orderBy
	 * @param searchTerm
	 * @param moreWhereEq
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> searchPostersWithPresenter(DatabaseHelper helper, String orderBy, CharSequence searchTerm, HashMap<String, String> moreWhereEq)
			throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		// Unlike searchPosters, orderBy is applied here without a null check.
		qb.orderByRaw(orderBy);

		// Posters with an empty presenter last name are excluded, and so are those where it is
		// NULL.
		applySearchFilters(qb, searchTerm, moreWhereEq).and().ne("posterPresenterLastname", "");

		// Get query results
		return posterDao.query(qb.prepare());

	}

	/**
	 * Returns a list of the posters marked as existing that match moreWhereEq.
	 * @param helper
	 * @param moreWhereEq
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> findExistingPosters(DatabaseHelper helper, HashMap<String, String> moreWhereEq) throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		// No search term is passed, so only the posterID check and moreWhereEq apply before the
		// posterExists test against the string "1".
		applySearchFilters(qb, null, moreWhereEq).and().eq("posterExists", "1");

		// Get query results
		return posterDao.query(qb.prepare());

	}

	/**
	 * Returns the where object after applying a standard set of search filters and
	 * moreWhereEq.
	 * @param qb Passed into the method
	 * @param searchTerm Holds the search text, may be null
	 * @param moreWhereEq Holds conditions that must be met to select object
	 * @return
	 * @throws SQLException 
	 */
	private static Where<PosterData, String> applySearchFilters(QueryBuilder<PosterData, String> qb, CharSequence searchTerm, HashMap<String, String> moreWhereEq) throws SQLException {

		// The posterID check always comes first, so every later and() has a clause to join, even
		// with no search term and an empty map.
		Where<PosterData, String> where = qb.where();
		where.isNotNull("posterID");

		// The term is wrapped in % for a contains match and bound through SelectArg, so quotes in
		// it cannot break the SQL. Any % or _ the user types still acts as a LIKE wildcard.
		if (searchTerm != null) {
			where.and()
					.like("posterTitleSorting", new SelectArg("%" + searchTerm.toString() + "%"))
					.or().like("posterNumber", new SelectArg("%" + searchTerm.toString() + "%"))
					.or().like("posterPresenterName", new SelectArg("%" + searchTerm.toString() + "%"));
		}
		// Keys go into the SQL as column names and must match real columns; only the values are
		// bound. An empty map adds nothing.
		for (String key : moreWhereEq.keySet()) {
			where.and().eq(key, new SelectArg(moreWhereEq.get(key)));
		}

		return where;
	}

	/**
	 * Same as searchPosters but only returns posters that are busy (time wise)
	 * @param helper
	 * @param orderBy
	 * @param searchTerm
	 * @param moreWhereEq
	 * @return
	 * @throws SQLException 
	 */
	public static List<PosterData> searchCurrentPosters(DatabaseHelper helper,
			String orderBy, CharSequence searchTerm, HashMap<String, String> moreWhereEq) throws SQLException {
		// Create dao and set query parameters
		Dao<PosterData, String> posterDao = helper.getTableDao(PosterData.class);
		QueryBuilder<PosterData, String> qb = posterDao.queryBuilder();

		qb.orderByRaw(orderBy);
		Where<PosterData, String> where = applySearchFilters(qb, searchTerm, moreWhereEq);

		// The UNIX columns are compared in seconds, so milliseconds are divided down. For example,
		// at 1,000,000 s a poster counts if it starts before 1,015,000 and ends after 1,000,000.
		long currentTimeInUnix = System.currentTimeMillis() / 1000;

		// posters starting up to 15000 seconds from now count as current
		long startTimeWithGrace = currentTimeInUnix + 15000L;

		where.and()
				.lt("posterStartTimeUNIX", startTimeWithGrace)
				.and().gt("endUNIX", currentTimeInUnix);

		// Get query results
		return posterDao.query(qb.prepare());
	}
}
