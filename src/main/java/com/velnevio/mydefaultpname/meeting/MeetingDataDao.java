/*
 * Hands BaseDao the ORMLite DAO for MeetingData, fetched once from the database helper in the
 * constructor, with "id" as the key column.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.j256.ormlite.dao.Dao;

public final class MeetingDataDao extends BaseDao<MeetingData, Integer> {

    private Dao<MeetingData, Integer> dao = null;

    public MeetingDataDao(Context context) {
        super(context);
        dao = getDbHelper().getTableDao(MeetingData.class);
    }

    @Override
    protected final String getIdColumnName() {
        return "id";
    }

    @Override
    protected final Dao<MeetingData, Integer> getDao() {
        return dao;
    }

}
