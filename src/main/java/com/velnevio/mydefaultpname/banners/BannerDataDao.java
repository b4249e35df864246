package com.velnevio.mydefaultpname.banners;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public final class BannerDataDao extends BaseDao<BannerData, Integer> {

	Dao<BannerData, Integer> dao = null;

	public BannerDataDao(Context c) {
		super(c);
		dao = getDaoManager().getTableDao(BannerData.class);
	}

	/**
	 * Batch save a collection of banners to the database.
	 *
	 * @param banners Banners to save to the database.
	 */
	public final void saveAll(final Iterable<BannerData> banners) throws SQLException {
		try {
			dao.callBatchTasks(new BannerInsertTask(this, banners));
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	/**
	 * Delete all the banners in the database.
	 */
	public final void deleteAll() throws SQLException {
		dao.deleteBuilder().delete();
	}

	@Override
	protected final Dao<BannerData, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}

}
