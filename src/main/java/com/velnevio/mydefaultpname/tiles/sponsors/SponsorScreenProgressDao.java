/*
 * ORMLite-backed DAO for sponsor screen progress records keyed by the "id" column; bulk saves wrap
 * a SponsorScreenProgressBatch in the Dao's callBatchTasks.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenProgressDao extends ConferenceScopedDao<SponsorScreenProgress, Integer> {
	/**
	 * Package-private so SponsorScreenProgressBatch can reach it through its owner reference.
	 */
	Dao<SponsorScreenProgress, Integer> dao;
	
	public SponsorScreenProgressDao(Context context) {
		super(context, null);
		dao = DatabaseHelper.getInstance(context).getTableDao(SponsorScreenProgress.class);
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
	public final void createOrUpdate(Iterable<SponsorScreenProgress> progresses) {
		try {
			dao.callBatchTasks(new SponsorScreenProgressBatch(this, progresses));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
