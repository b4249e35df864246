package com.velnevio.mydefaultpname.maps;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

/**
 * Data access for MapData rows keyed by Integer; the BaseDao parent uses the DAO and id column
 * name given here.
 */
public final class MapDao extends BaseDao<MapData, Integer> {

	private Dao<MapData, Integer> dao = null;
	
	public MapDao(Context context) {
		super(context);
		// The table DAO is taken from the helper after super(context) has run, and getDao returns
		// this same instance.
		dao = getDbHelper().getTableDao(MapData.class);
	}

	@Override
	protected final Dao<MapData, Integer> getDao() {
		return this.dao;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final String getIdColumnName() {
		// The name of the key column that BaseDao queries by.
		return "id";
	}
}
