/*
 * Gives BaseDao the ORMLite Dao for the TimeSaver table, taken from the database helper in the
 * constructor, and names id as its id column.
 */
package com.velnevio.mydefaultpname.reporting;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

@SuppressWarnings("unchecked")
public final class TimeSaverDao extends BaseDao<TimeSaver, Integer> {
	private Dao<TimeSaver, Integer> dao = null;

	public TimeSaverDao(Context context) {
		super(context);

        dao = getDbHelper().getTableDao(TimeSaver.class);
	}

	@Override
	protected final Dao getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
