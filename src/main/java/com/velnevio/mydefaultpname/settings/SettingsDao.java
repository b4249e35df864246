package com.velnevio.mydefaultpname.settings;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

/**
 * Handles the back end of retrieving, storing and deleting data for the Settings
 * table. All of the basic DB call routes are already set up through the ORMLite
 * package, and SettingsDao simply routes requests to the correct locations.
 *
 */
public final class SettingsDao extends BaseDao<SettingsInfo, Integer> {

	private Dao<SettingsInfo, Integer> dao = null;

	/**
	 * Publicly available constructor so that this object can be created by
	 * outside files.
	 */
	public SettingsDao(Context context) {
		super(context);
		dao = getDaoManager().getTableDao(SettingsInfo.class);
	}

	/**
	 * Returns the DAO object that the BaseDao class routes its calls to
	 */
	@Override
	protected final Dao getDao() {
		return dao;
	}

	/**
	 * Returns the title of the ID column of the database table
	 */
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
