/*
 * Binds the shared BaseDao operations to the attendee table: the constructor fetches the table's
 * ORMLite Dao from the database helper, and the id column is reported as attendeeID.
 */
package com.velnevio.mydefaultpname.attendees;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class AttendeeDao extends BaseDao<AttendeeData, String> {
	
	private Dao<AttendeeData, String> dao = null;
	
	public AttendeeDao(Context context) {
		super(context);
        dao = getDbHelper().getTableDao(AttendeeData.class);
	}
	
	@Override
	protected final Dao getDao() {
		return dao;
	}
	
    @Override
	protected final String getIdColumnName() {
		return "attendeeID";
	}
}
