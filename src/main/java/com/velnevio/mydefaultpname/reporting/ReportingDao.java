package com.velnevio.mydefaultpname.reporting;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class ReportingDao extends BaseDao<ReportingData, Integer> {

	private Dao<ReportingData, Integer> dao = null;

	/**
	 * Default constructor for ReportingDao.
	 * 
	 * @param context
	 *            - Context necessary to open a DatabaseHelper
	 */
	public ReportingDao(Context context) {
		super(context);

            dao = getDbHelper().getTableDao(ReportingData.class);
	}

	@Override
	protected final Dao<ReportingData, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}

	/**
	 * Query the database for ReportingData matching the specified filters.
	 * 
	 * @param filters
	 *            A Map<String, String> used to build the Where clause for the
	 *            query object.
	 * 
	 * @return List<ReportingData> matching the filters Map, or null on a
	 *         database error
	 */
	public final List<ReportingData> queryByFilter(Map<String, String> filters) {
		final QueryBuilder<ReportingData, Integer> qb = dao.queryBuilder();

		try {
            addEqualityFilters(qb, filters);
			return qb.query();
		} catch (SQLException e) {
			Crashlytics.logException(e);
            return null;
		}
	}

  public final List<ReportingData> queryItemViews(String eventId) {
    final QueryBuilder<ReportingData, Integer> qb = dao.queryBuilder();
    List<ReportingData> data;
    try {
      Where<ReportingData, Integer> where = qb.where();
      where.and(
          where.eq("appEventID", eventId),
          where.or(
              where.eq("dataType", ReportingData.ITEM_VIEWED),
              where.eq("dataType", ReportingData.ITEM_TAPPED)
          )
      );
      data = qb.query();

    } catch (SQLException e) {
        Crashlytics.logException(e);
        data = Collections.emptyList();
    }

    return data;
  }
}
