package com.velnevio.mydefaultpname.booths;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// DAO object for the exhibitor booths of the current conference.
public final class BoothDao extends ConferenceScopedDao<BoothData, String> {
	Dao<BoothData, String> dao = null;
	public static final String[] SEARCH_COLUMNS = new String[] {"companyName", "companyBoothNumber", "companyKeywords"};

	public BoothDao(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(BoothData.class);
	}

	public List<BoothData> getByIds(String[] boothIds) {
		try {
			QueryBuilder<BoothData, String> qb = dao.queryBuilder();
			qb.where().in("boothID", (Object[]) boothIds).and().eq("appEventID", getConference().getEventId());
			return dao.query(qb.prepare());
		} catch (SQLException e) {
			Crashlytics.logException(e);
			return new ArrayList<BoothData>();
		}
	}

	/**
	 * Saves a booth's bookmarked and visited flags after one changed. Only these two columns are written:
	 * the booth lists load their booths with some columns only (BoothQuery).
	 */
	public void onBoothChanged(BoothData booth) {
		try {
			UpdateBuilder<BoothData, String> ub = dao.updateBuilder();
			ub.updateColumnValue("bookmarked", booth.getBookmarked());
			ub.updateColumnValue("visited", booth.getVisited());
			ub.where().eq("boothID", booth.getBoothID());
			ub.update();
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	protected Dao<BoothData, String> getDao() {
		return dao;
	}

	@Override
	protected String getIdColumnName() {
		return "boothID";
	}
}
