/*
 * ORMLite-backed DAO for sponsor screen image sets keyed by the "id" column; bulk saves wrap a
 * SponsorScreenImageSetBatch in the Dao's callBatchTasks.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenImageSetDao extends ConferenceScopedDao<SponsorScreenImageSet, Integer> {
	/**
	 * Package-private so SponsorScreenImageSetBatch can reach it through its owner reference.
	 */
	Dao<SponsorScreenImageSet, Integer> dao;
	
	public SponsorScreenImageSetDao(Context context) {
		super(context, null);
		dao = DatabaseHelper.getInstance(context).getTableDao(SponsorScreenImageSet.class);
	}
	
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
	
	@Override
	protected final Dao getDao() {
		return dao;
	}
	
	@Override
	public final void createOrUpdate(Iterable<SponsorScreenImageSet> sets) {
		try {
			dao.callBatchTasks(new SponsorScreenImageSetBatch(this, sets));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
