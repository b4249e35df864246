/*
 * Gives the shared BaseDao operations access to the AppInfo table, whose rows are keyed by an
 * Integer in the "id" column.
 */
package com.velnevio.mydefaultpname.tracks;

import android.content.Context;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.j256.ormlite.dao.Dao;

public final class AccountInfoDao extends BaseDao<AppInfo, Integer> {
	private Dao<AppInfo, Integer> dao = null;
	
	public AccountInfoDao(Context ctx) {
		super(ctx);
		dao = getDaoManager().getTableDao(AppInfo.class);
	}

	@Override
	protected final Dao<AppInfo, Integer> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
