/*
 * ORMLite DAO for StickyBannerGroup rows, built on ConferenceScopedDao with the table Dao taken
 * from DatabaseHelper.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

public final class StickyBannerGroupDao extends ConferenceScopedDao<StickyBannerGroup, Integer> {

	private Dao<StickyBannerGroup, Integer> dao = null;

	public StickyBannerGroupDao(Context c) {
		super(c, null);
		dao = DatabaseHelper.getInstance(c).getTableDao(StickyBannerGroup.class);
	}

	@Override
	protected final Dao<StickyBannerGroup, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
