/*
 * Saves every sponsor screen it is given through the owning cache's DAO, one createOrUpdate per
 * screen, as a task for an ORMLite batch.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.concurrent.Callable;

final class SaveAllTask implements Callable {

    final SponsorScreenCache owner;
    final Iterable<SponsorScreen> screens;

    SaveAllTask(final SponsorScreenCache o, final Iterable<SponsorScreen> s) {
        owner = o;
        screens = s;
    }

    @Override
    public final Object call() throws Exception {
        for (SponsorScreen screen : screens) {
            // Reads owner.dao when the task runs, not when it is built, so the cache must already
            // hold its DAO.
            owner.dao.createOrUpdate(screen);
        }
        return null;
    }
    
}
