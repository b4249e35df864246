/*
 * Queries the AppUser table, keyed by accountID, for one conference's event. The four list methods
 * add the same visibility filters (non-empty first and last name, shareStatus 1, matching
 * appEventID) to the caller's QueryParams. They select a single column as distinct values sorted
 * case-insensitively, then copy that column out of the returned rows. getLetterCounts runs raw SQL
 * that counts sharing users by the upper-cased first letter of their last name.
 */
package com.velnevio.mydefaultpname.appusers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class AppUserDao extends ConferenceScopedDao<AppUser, String> {

	private Dao<AppUser, String> dao = null;

	public AppUserDao(Context context, Conference conf) {
		super(context, conf);
		dao = getDbHelper().getTableDao(AppUser.class);
	}
	
	@Override
	protected final Dao getDao() {
		return dao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "accountID";
	}
	
	/**
	 * q is changed in place, so every condition added here stays on the caller's object after the
	 * call.
	 */
	public final List<String> buildQuery(QueryParams q) {
		
		// Required query params
		q.addEquals("appEventID", getConference().getEventId());
		q.addNotEquals("organization", "");
		q.addNotEquals("lastName", "");
		q.addNotEquals("firstName", "");
		q.addEquals("shareStatus", "1");
		// additional query params
		q.selectColumns(new String[] {"organization"});
		q.orderBy("organization COLLATE NOCASE");
		
		q.distinct();
		List<AppUser> lists = query2(q);

		List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getOrganization());
		}
		
		return list;
	}
	
	public final List<String> getCountries(final QueryParams searchQuery) {
		searchQuery.addNotEquals("country", "");
		searchQuery.addNotEquals("lastName", "");
		searchQuery.addNotEquals("firstName", "");
		searchQuery.addEquals("shareStatus", "1");
		searchQuery.selectColumns(new String[] {"country"});
		// Grouping by country together with distinct yields one row per country.
		searchQuery.groupBy("country");
		searchQuery.orderBy("country COLLATE NOCASE");
		searchQuery.addEquals("appEventID", getConference().getEventId());
		searchQuery.distinct();
		List<AppUser> lists = query2(searchQuery);
		List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getCountry());
		}	
		return list;
	}
	
	public final List<String> getStates(final QueryParams q) {
		q.addNotEquals("state", "");
		q.addNotEquals("lastName", "");
		q.addNotEquals("firstName", "");
		q.addEquals("shareStatus", "1");
		q.selectColumns(new String[] {"state"});
		q.groupBy("state");
		q.orderBy("state COLLATE NOCASE");
		q.addEquals("appEventID", getConference().getEventId());
		q.distinct();
		final List<AppUser> lists = query2(q);
		final List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getState());
		}
		return list;
	}
	
	public final List<String> getCities(final QueryParams q) {
		q.addNotEquals("city", "");
		q.selectColumns(new String[] {"city"}); //Needed for the distinct
		q.addNotEquals("lastName", "");
		q.addNotEquals("firstName", "");
		q.addEquals("shareStatus", "1");
		q.orderBy("city");
		q.orderBy("city COLLATE NOCASE");
		q.addEquals("appEventID", getConference().getEventId());
		q.distinct();
		List<AppUser> lists = query2(q);
		List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getCity());
		}
		
		return list;
	}
	
	
	public final List<String[]> getLetterCounts() {
		try {
			// Each result row is a String array of [count, letter]. Users named Adams, allen and
			// Baker give ["2","A"] and ["1","B"], and empty last names are left out.
			GenericRawResults<String[]> rawResults =
					dao.queryRaw (
							"SELECT COUNT(1), SUBSTR(upper(lastName),1,1) FROM appuser where appEventID = ? and lastName <> '' and shareStatus = 1 GROUP BY SUBSTR(upper(lastName),1,1)",
							String.valueOf(getConference().getEventId())
										);
		System.out.println("SELECT COUNT(1), SUBSTR(upper(lastName),1,1) FROM appuser where appEventID = " + getConference().getEventId() + " and lastName <> '' GROUP BY SUBSTR(upper(lastName),1,1)");
		return rawResults.getResults();
		} catch (SQLException ex) {
			// SQL failures are rethrown unchecked, so callers need no try block.
			throw new RuntimeException(ex);
		}

	}
}
