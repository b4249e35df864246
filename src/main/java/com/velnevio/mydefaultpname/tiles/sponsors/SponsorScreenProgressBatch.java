/*
 * Callable run by SponsorScreenProgressDao's batch call: it walks the given progress records,
 * creates or updates each through the owner's ORMLite Dao, returns null and lets exceptions
 * propagate.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.Iterator;
import java.util.concurrent.Callable;

final class SponsorScreenProgressBatch implements Callable {
	final SponsorScreenProgressDao owner;
	final Iterable progresses;
	SponsorScreenProgressBatch(SponsorScreenProgressDao dao, Iterable progresses) {
		this.owner = dao;
		this.progresses = progresses;
	}
	@Override
	public Object call() throws Exception {
		Iterator<SponsorScreenProgress> iter = progresses.iterator();
		while (iter.hasNext()) {
			owner.dao.createOrUpdate(iter.next());
		}
		return null;
	}
}
