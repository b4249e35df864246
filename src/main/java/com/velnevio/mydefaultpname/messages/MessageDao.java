/*
 * Database access object for MessageData rows keyed by a String id, built on BaseDao. The
 * constructor takes the ORMLite table DAO from the database helper, and getDao hands it to the
 * base class, which looks rows up by the "id" column.
 */
package com.velnevio.mydefaultpname.messages;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class MessageDao extends BaseDao<MessageData, String> {
	
	public MessageDao(Context context) {
		super(context);
		dao = getDbHelper().getTableDao(MessageData.class);
	}

	private Dao<MessageData, String> dao = null;

	@Override
	protected final Dao<MessageData, String> getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumnName() {
		return "id";	
	}

}
