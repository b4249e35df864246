/*
 * ORMLite DAO for StickyBanner rows, built on ConferenceScopedDao with the table Dao taken from
 * DatabaseHelper.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

public final class StickyBannerDao extends ConferenceScopedDao<StickyBanner, Integer> {

	private Dao<StickyBanner, Integer> dao = null;

	public StickyBannerDao(Context c) {
		super(c, null);
		dao = DatabaseHelper.getInstance(c).getTableDao(StickyBanner.class);
	}

	@Override
	protected final Dao<StickyBanner, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
