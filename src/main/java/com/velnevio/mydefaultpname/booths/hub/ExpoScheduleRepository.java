/*
 * Gives the base data-access class its table access for expo schedule rows, keyed by the Integer
 * column "id".
 */
package com.velnevio.mydefaultpname.booths.hub;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class ExpoScheduleRepository extends BaseDao<ExpoScheduleData, Integer> {

	public ExpoScheduleRepository(Context c) {
		super(c);
		// The field initializer below runs before this line, so this assignment is the value that
		// remains.
		dao = getDbHelper().getTableDao(ExpoScheduleData.class);
	}

	private Dao<ExpoScheduleData, Integer> dao = null;
	
	@Override
	protected final Dao<ExpoScheduleData, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
	
}
