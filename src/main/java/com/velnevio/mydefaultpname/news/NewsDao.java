/*
 * Reads and writes NewsData rows through an ORMLite Dao that the constructor takes from the
 * database helper, with every query limited to the current conference's appEventID and
 * appClientID. Saves run as one batch through NewsSaveTask. Reads either fetch the greatest uts
 * value, return a sorted list that also matches caller-given column values, or count rows whose
 * newi is "1". Errors in createOrUpdate and getNewCount are logged to Crashlytics and not thrown,
 * while queryWithParams passes SQLException to its caller.
 */
package com.velnevio.mydefaultpname.news;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * NEWS DAO.
 * 
 * Data access object for {@link NewsData}.
 */
public final class NewsDao extends ConferenceScopedDao<NewsData, String> {
	
	/**
	 * Set once in the constructor; getDao hands this same instance to the superclass.
	 */
	Dao<NewsData, String> dao = null;
	
	public NewsDao(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(NewsData.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void createOrUpdate(Iterable<NewsData> data) {
		try {
			// NewsSaveTask runs inside one callBatchTasks call. Any exception is logged and
			// swallowed, so the caller cannot tell whether the save happened.
			dao.callBatchTasks(new NewsSaveTask(this, data));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	public final String getLatestUts() {		
		// Stays "0" when no row matches or the query fails, so NewsFeed always has a UTS value to
		// send.
		String mrItem = "0";		
		try {
			QueryBuilder<NewsData, String> qb = dao.queryBuilder();	
			qb.where().eq("appEventID", getConference().getEventId()).and().eq("appClientID", getConference().getClientId());	
			// Descending order makes queryForFirst return the row with the largest uts.
			qb.orderBy("uts", false);
			
			PreparedQuery<NewsData> pq = qb.prepare();
			NewsData item = dao.queryForFirst(pq);
			if (item != null) {
				mrItem = item.getUts();
			}
			
		} catch (SQLException e) {
			mrItem = "0";
		}		
		return mrItem;
	}

	
	public final List<NewsData> queryWithParams(HashMap<String, String> params) throws SQLException{
		
		QueryBuilder<NewsData, String> queryBuilder =
			    dao.queryBuilder();
		 
		    // restrict to this conference's event and client, then add each parameter as an 'and' condition
		Where<NewsData, String> baseStatement = queryBuilder.where();
		baseStatement.eq("appEventID", getConference().getEventId() ).and().eq("appClientID", getConference().getClientId());
			
		   for (String paramName : params.keySet()) {
			   String paramValue = params.get(paramName);
			   
			   // Each map key is used as a column name and its value as the required value, all
			   // joined with and, so HashMap order does not matter. An empty map leaves only the
			   // conference filter.
			   baseStatement = baseStatement.and().eq(paramName, paramValue);
		   }
		   
		    //construct the query
		    PreparedQuery<NewsData> preparedQuery = queryBuilder.prepare();
		    List<NewsData> newsList = dao.query(preparedQuery);
		    
		    // Ordering comes from NewsDataOrderComparator in memory, not from the query.
		    Collections.sort(newsList, new NewsDataOrderComparator());

		
	    return newsList;
		
	}
	
	public final int getNewCount() {
		// Starts empty so that a failed query yields a count of 0.
		List<NewsData> list = new LinkedList<NewsData>();
		QueryBuilder<NewsData, String> qB = dao.queryBuilder();
		
		try {
			qB.where()
			.eq("appClientID", getConference().getClientId()).and()
			.eq("appEventID", getConference().getEventId()).and()
			.eq("newi", "1");
			
			list = dao.query(qB.prepare());
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		
		return list.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final Dao<NewsData, String> getDao() {
		return this.dao;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
