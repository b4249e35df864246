/*
 * Persists HomeScreenGrid rows through the shared database helper's DAO, supplying the DAO and id
 * column to BaseDao.
 */
package com.velnevio.mydefaultpname.home;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.BaseDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Repository for storing and retrieving the Home Screen layout.
 *
 */
public final class HomeScreenGridRepository extends BaseDao {

    Dao<HomeScreenGrid, Integer> gridDao;

    public HomeScreenGridRepository(Context context) {
        gridDao = DatabaseHelper.getInstance(context).getTableDao(HomeScreenGrid.class);
    }

    @Override
    protected Dao getDao() {
        return gridDao;
    }

    @Override
    public void insert(Object object) {
        HomeScreenGrid grid = (HomeScreenGrid) object;
        try {
            gridDao.create(grid);
        } catch (SQLException e) {
            // Failures are only logged, so callers cannot tell whether the row was written.
            Crashlytics.logException(e);
        }
    }

    @Override
    protected String getIdColumnName() {
        // Matches the id column declared on HomeScreenGrid.
        return "id";
    }

    public void saveOrUpdate(HomeScreenGrid grid) {
        try {
            // A grid with an unset id is created; otherwise the row with that id is updated.
            gridDao.createOrUpdate(grid);
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
    }
}
