/*
 * Minimal BaseDao for PageData keyed by Integer. It supplies the ORMLite Dao taken from the
 * database helper and "id" as the id column. Unlike NewsDao, it is not scoped to a conference.
 */
package com.velnevio.mydefaultpname.pages;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.j256.ormlite.dao.Dao;

public final class PageDao extends BaseDao<PageData, Integer> {

	private Dao<PageData, Integer> dao = null;
	
	public PageDao(Context context) {
		super(context);
		dao = getDbHelper().getTableDao(PageData.class);
	}

	@Override
	protected final Dao<PageData, Integer> getDao() {
		return this.dao;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final String getIdColumnName() {
		return "id";
	}
}
