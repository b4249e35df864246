/*
 * Data access object for NotesData rows with Integer keys. It takes the table DAO from the base
 * class's database helper once, in the constructor, and tells the base class that the key column
 * is "id".
 */
package com.velnevio.mydefaultpname.presentations.notes;

import android.content.Context;

import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.j256.ormlite.dao.Dao;

public final class NotesDataDao extends BaseDao<NotesData, Integer> {

    // Data Access Objects
    private Dao<NotesData, Integer> notesDao = null;

    public NotesDataDao(Context c) {
        super(c);
        notesDao = getDbHelper().getTableDao(NotesData.class);
    }

    @Override
    protected final Dao<NotesData, Integer> getDao() {
        return notesDao;
    }

    @Override
    protected final String getIdColumnName() {
        return "id";
    }
}
