/*
 * Data-access object for CoordsData rows: at construction it fetches the table DAO once from the
 * shared database helper, then hands it and the key column name to the BaseDao base class.
 */
package com.velnevio.mydefaultpname.coords;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class CoordsDao extends BaseDao<CoordsData, Integer> {

	private Dao<CoordsData, Integer> dao = null;

	/* ****************************************************************
	 * 								CONSTRUCTORS
	 ******************************************************************/
	public CoordsDao(Context context) {
		super(context);
		dao = getDbHelper().getTableDao(CoordsData.class);
	}

	/* ****************************************************************
	 * 								INHERITED METHODS
	 *****************************************************************/

	@Override
	protected final Dao getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		// Must match the column name declared on CoordsData's id field.
		return "id";
	}

}
