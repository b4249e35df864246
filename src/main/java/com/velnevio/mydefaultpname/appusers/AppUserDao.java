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
		dao = getDbHelper().lookupDao(AppUser.class);
	}
	
	@Override
	protected final Dao getDao() {
		return dao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "accountID";
	}
	
	public final List<String> buildQuery(QueryParams q) {
		
		// Required query params
		q.addEquals("appEventID", getConference().getEventId());
		q.addNotEquals("organization", "");
		q.addNotEquals("lastName", "");
		q.addNotEquals("firstName", "");
		q.addEquals("shareStatus", "1");
		// additional query params
		q.setColumns(new String[] {"organization"});
		q.addOrderBy("organization COLLATE NOCASE");
		
		q.setDistinct();
		List<AppUser> lists = queryList(q);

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
		searchQuery.setColumns(new String[] {"country"});
		searchQuery.addGroupBy("country");
		searchQuery.addOrderBy("country COLLATE NOCASE");
		searchQuery.addEquals("appEventID", getConference().getEventId());
		searchQuery.setDistinct();
		List<AppUser> lists = queryList(searchQuery);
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
		q.setColumns(new String[] {"state"});
		q.addGroupBy("state");
		q.addOrderBy("state COLLATE NOCASE");
		q.addEquals("appEventID", getConference().getEventId());
		q.setDistinct();
		final List<AppUser> lists = queryList(q);
		final List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getState());
		}
		return list;
	}
	
	public final List<String> getCities(final QueryParams q) {
		q.addNotEquals("city", "");
		q.setColumns(new String[] {"city"}); //Needed for the distinct
		q.addNotEquals("lastName", "");
		q.addNotEquals("firstName", "");
		q.addEquals("shareStatus", "1");
		q.addOrderBy("city");
		q.addOrderBy("city COLLATE NOCASE");
		q.addEquals("appEventID", getConference().getEventId());
		q.setDistinct();
		List<AppUser> lists = queryList(q);
		List<String> list = new ArrayList<String>(lists.size());
		for (AppUser item : lists) {
			list.add(item.getCity());
		}
		
		return list;
	}
	
	
	public final List<String[]> getLetterCounts() {
		try {
			GenericRawResults<String[]> rawResults =
					dao.queryRaw (
							"SELECT COUNT(1), SUBSTR(upper(lastName),1,1) FROM appuser where appEventID = ? and lastName <> '' and shareStatus = 1 GROUP BY SUBSTR(upper(lastName),1,1)",
							String.valueOf(getConference().getEventId())
										);
		System.out.println("SELECT COUNT(1), SUBSTR(upper(lastName),1,1) FROM appuser where appEventID = " + getConference().getEventId() + " and lastName <> '' GROUP BY SUBSTR(upper(lastName),1,1)");
		return rawResults.getResults();
		} catch (SQLException ex) {
			throw new RuntimeException(ex);
		}

	}
}
