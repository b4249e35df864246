/*
 * Gives database access to stored AccountDetails rows with Integer keys; the constructor fetches
 * the table DAO once, and getDao and getIdColumnName supply it and its key column to BaseDao.
 */
package com.velnevio.mydefaultpname.account;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

/**
 * Database access for AccountDetails objects.
 */
public final class AccountDetailsDao extends BaseDao<AccountDetails, Integer> {

	private Dao<AccountDetails, Integer> dao = null;
	
	/**
	 * Creates the dao object for AccountDetails.
	 */
	public AccountDetailsDao(Context context) {
		super(context);
		// The DAO is looked up only here, so getDao returns null if this lookup fails to return
		// one.
		dao = getDbHelper().getTableDao(AccountDetails.class);
	}

	@Override
	protected final Dao getDao() {
		return dao;
	}
	
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
