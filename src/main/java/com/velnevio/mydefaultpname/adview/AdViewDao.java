/*
 * Supplies the conference-scoped base class with the ORMLite table DAO for AdView rows and names
 * "id" as their key column, by overriding the two hooks that base class declares.
 */
package com.velnevio.mydefaultpname.adview;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

public final class AdViewDao extends ConferenceScopedDao<AdView, Integer> {
	private Dao<AdView, Integer> dao = null;

	public AdViewDao(final Context con) {
		super(con, null);
		this.dao = DatabaseHelper.getInstance(con).getTableDao(AdView.class);
	}
	
	@Override
	protected final Dao<AdView, Integer> getDao() {
		return dao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
