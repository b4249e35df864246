/*
 * Lets the conference-scoped DAO base read and write stored Subwidget rows, keyed by integer id,
 * through the table DAO from the shared DatabaseHelper.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

public final class SubwidgetRepository
    extends ConferenceScopedDao<Subwidget, Integer>
{
    private Dao<Subwidget, Integer> dao = null;

    public SubwidgetRepository(Context context)
    {
        super(context, null);
        // The field starts as null and is only filled here, after the superclass constructor has
        // finished.
        dao = DatabaseHelper.getInstance(context).getTableDao(Subwidget.class);
    }

    @Override
    protected final Dao<Subwidget, Integer> getDao()
    {
        return dao;
    }

    @Override
    protected final String getIdColumnName()
    {
        return "id";
    }
}
