/*
 * Saves a batch of sync rows inside ORMLite's callBatchTasks, stamping each with the owning DAO's
 * conference client and event ids before creating or updating it through that DAO's
 * package-visible dao field.
 */
package com.velnevio.mydefaultpname.sync;

import java.util.concurrent.Callable;

final class BatchSaveTask implements Callable<Void> {

    final SyncDataDao owner;
    final Iterable<SyncData> items;

    BatchSaveTask(final SyncDataDao owner, final Iterable<SyncData> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Void call() throws Exception {
        for (SyncData d : items) {
            d.setAppClientID(owner.getConference().getClientId());
            d.setAppEventID(owner.getConference().getEventId());
            owner.dao.createOrUpdate(d);
        }
        return null;
    }
}
