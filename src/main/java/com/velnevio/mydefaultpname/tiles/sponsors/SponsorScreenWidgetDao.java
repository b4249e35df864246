/*
 * ORMLite-backed DAO for sponsor screen widgets keyed by the "id" column; bulk saves wrap a
 * SponsorScreenWidgetBatch in the Dao's callBatchTasks.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenWidgetDao extends ConferenceScopedDao<SponsorScreenWidget, Integer> {
	/**
	 * Package-private so SponsorScreenWidgetBatch can reach it through its owner reference.
	 */
	Dao<SponsorScreenWidget, Integer> dao;
	
	public SponsorScreenWidgetDao(Context context) {
		super(context, null);
		dao = DatabaseHelper.getInstance(context).getTableDao(SponsorScreenWidget.class);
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
	public final void createOrUpdate(Iterable<SponsorScreenWidget> widgets) {
		try {
			dao.callBatchTasks(new SponsorScreenWidgetBatch(this, widgets));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
