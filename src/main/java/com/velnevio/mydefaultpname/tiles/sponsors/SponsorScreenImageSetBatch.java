/*
 * Callable run by SponsorScreenImageSetDao's batch call: it creates or updates each given set
 * through the owner's ORMLite Dao, returns null and lets exceptions propagate.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.Iterator;
import java.util.concurrent.Callable;

final class SponsorScreenImageSetBatch implements Callable {
	final SponsorScreenImageSetDao owner;
	final Iterable sets;
	SponsorScreenImageSetBatch(SponsorScreenImageSetDao dao, Iterable sets) {
		this.owner = dao;
		this.sets = sets;
	}
	@Override
	public Object call() throws Exception {
		Iterator<SponsorScreenImageSet> iter = sets.iterator();
		while (iter.hasNext()) {
			owner.dao.createOrUpdate(iter.next());
		}
		return null;
	}
}
