package com.velnevio.mydefaultpname.photos;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class PhotoStore extends BaseDao<PhotoData, Integer> {

	private Dao<PhotoData, Integer> photoDao = null;

	/**
	 * Creates a store that opens its database with the given context.
	 * @param context to be used to open the database
	 */
	public PhotoStore(Context context) {
		super(context);
		photoDao = getDbHelper().getTableDao(
				PhotoData.class);
	}

	/**
	 * Creates a store without a context.
	 */
	public PhotoStore() {
		super();
		photoDao = getDbHelper().getTableDao(
				PhotoData.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final Dao<PhotoData, Integer> getDao() {
		return photoDao;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final String getIdColumnName() {
		return "id";
	}

}
