/*
 * Stores player rows for one conference through ORMLite, using the table Dao that the constructor
 * takes from the helper supplied by ConferenceScopedDao. createOrUpdate hands the whole list to
 * PlayerBatchSaveTask inside callBatchTasks. deleteMissing then removes this conference's rows
 * whose ids are absent from the list. Both methods log errors to Crashlytics instead of throwing,
 * so callers get no sign of failure.
 */
package com.velnevio.mydefaultpname.tasks.players;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class PlayerDataDao extends ConferenceScopedDao<PlayerData, String> {
	
	/**
	 * Package-private so PlayerBatchSaveTask can write through it.
	 */
	Dao<PlayerData, String> dao = null;
	
	public PlayerDataDao(Context context, Conference conference) {
		super(context, conference);
		dao = getDbHelper().getTableDao(PlayerData.class);
	}	
	
	@Override
	protected Dao getDao() {
		return this.dao;
	}
	
	@Override
	protected String getIdColumnName() {
		return "id";
	}
	

	@Override
	public void createOrUpdate(final Iterable<PlayerData> playerList) {

		try { dao.callBatchTasks(new PlayerBatchSaveTask(this, playerList)); }
		catch (Exception e) { Crashlytics.logException(e); }
	}

	/**
	 * Deletes the stored players of this conference that are not in the given list.
	 */
	public void deleteMissing(final Iterable<PlayerData> playerList) {

		List<String> problemList = new ArrayList<String>();
		
		for (PlayerData p : playerList) {
			problemList.add(p.getId());
		}
		
		try {
			QueryBuilder<PlayerData, String> qb = dao.queryBuilder();
			// The client and event filters keep rows of other conferences in the same table
			// untouched.
			qb.where().eq("appClientID", getConference().getClientId()).and().eq("appEventID", getConference().getEventId()).and().notIn("id", problemList);
			List<PlayerData> leftOutList = dao.query(qb.prepare());
			dao.delete(leftOutList);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}
}
