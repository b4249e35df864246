package com.velnevio.mydefaultpname.tiles;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.j256.ormlite.dao.Dao;

/**
 * Data access methods for <code>TileRow</code>s.
 *
 * @see TileRow
 */
public final class TileRowDao extends ConferenceScopedDao<TileRow, Integer> {

    /**
     * Get the DAO for <code>TileRow</code>.
     *
     * @param context the application context
     */
    public TileRowDao(Context context) {
        super(context, null);
        dao = DatabaseHelper.getInstance(context).getTableDao(TileRow.class);
    }

    /**
     * Delegate DAO.
     */
    Dao<TileRow, Integer> dao;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Dao<TileRow, Integer> getDao() {
        return dao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getIdColumnName() {
        return "id";
    }
}
