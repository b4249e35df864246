package com.velnevio.mydefaultpname.tasks.achievements;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for Task Achievements.
 */
public final class AchievementDao extends ConferenceScopedDao {
	Dao<AchievementData, String> dao = null;
	Context appContext = null;

	@Override
	public final void delete2(Object o) {
		deleteAchievement((AchievementData) o);
	}

	public AchievementDao(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(AchievementData.class);
		appContext = context.getApplicationContext();
	}

	/**
	 * Creates a new ::AchievementData, or updates an existing one.
	 * 
	 * @param s ::AchievementData to save
	 */
	public final void save(AchievementData s) throws SQLException {
		dao.createOrUpdate(s);
	}

	/**
	 * Saves a list of Task achievements.
	 * 
	 * @param objects  ::AchievementData to save
	 */
	@Override
	public final void createOrUpdate(Iterable objects) {
		try {
			dao.callBatchTasks(new AchievementSaveCallable(this, objects));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Query for ::AchievementData objects based on the params
	 * 
	 * @param params map of (String) column_name and (String) value
	 * @return list of valid AchievementData objects
	 */
	public final List<AchievementData> queryByColumns(HashMap<String, String> params)
			throws SQLException {
		List<AchievementData> objects = new ArrayList<AchievementData>();

		QueryBuilder<AchievementData, String> qb = dao.queryBuilder();
		Where<AchievementData, String> where = qb.where();
		where.eq("appEventID", getConference().getEventId()).and()
			 .eq("appClientID", getConference().getClientId());
		
		for (String k : params.keySet()) {
			where.and().eq(k, params.get(k));
		}

		PreparedQuery<AchievementData> pq = qb.prepare();
		objects = dao.query(pq);
		
		return objects;
	}

	/**
	 * Deletes an achievement
	 * 
	 * @param a
	 * 		the achievement to delete
	 */
	public final void deleteAchievement(AchievementData a) {
		try {
			dao.delete(a);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Removes this conference's achievements whose ids are not among the passed in ones.
	 */
	public final void removeStale(Iterable<AchievementData> objects) throws SQLException {
		List<String> ids = new ArrayList<String>();
		for (AchievementData o : objects) {
			ids.add(o.getId());
		}
		
		QueryBuilder<AchievementData, String> qb = dao.queryBuilder();
		Where<AchievementData, String> where = qb.where();
		where.eq("appClientID", getConference().getClientId()).and()
			 .eq("appEventID", getConference().getEventId()).and()
			 .notIn("id", ids);

		PreparedQuery<AchievementData> pq = qb.prepare();
		List<AchievementData> toRemove = dao.query(pq);
		dao.delete(toRemove);
	}

	@Override
	protected final Dao<AchievementData, String> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
