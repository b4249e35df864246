/*
 * Gives ORMLite access to the HomeScreenIcon table through the conference-scoped base class, which
 * gets the table DAO and the id column name from the two overrides here.
 */
package com.velnevio.mydefaultpname.home;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

public final class HomeScreenIconDao extends
		ConferenceScopedDao<HomeScreenIcon, Integer> {
	
	
	Dao<HomeScreenIcon, Integer> dao;
	
	
	public HomeScreenIconDao(Context context) {
		super(context, null);
		// The table DAO comes from the shared DatabaseHelper instance and is read back through
		// getDao().
		this.dao = DatabaseHelper.getInstance(context).getTableDao(HomeScreenIcon.class);
	}
	
	
	@Override
	protected Dao getDao() {
		return dao;
	}

	@Override
	protected String getIdColumnName() {
		return "id";
	}

	
	
}
