/*
 * Gives sponsor screens a conference-scoped store backed by the ORMLite table DAO from the shared
 * DatabaseHelper. The constructor fetches that DAO once and getDao hands it back. Saving a group
 * of screens hands a SaveAllTask to the DAO's batch runner, so the saves are made as one batch and
 * not as separate calls.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.tracks.ConferenceScopedDao;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenCache extends ConferenceScopedDao<SponsorScreen, Integer> {

    Dao<SponsorScreen, Integer> dao;

    public SponsorScreenCache(final Context context) {
        super(context, null);
        dao = DatabaseHelper.getInstance(context).getTableDao(SponsorScreen.class);
    }

    @Override
    protected final Dao<SponsorScreen, Integer> getDao() {
        return dao;
    }

    @Override
    protected final String getIdColumnName() {
        return "id";
    }

    @Override
    public final void createOrUpdate(final Iterable<SponsorScreen> screens) {
        try {
            // Any exception from the batch is logged to Crashlytics and not rethrown, so callers
            // get no sign that a save failed.
            dao.callBatchTasks(new SaveAllTask(this, screens));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    
}
