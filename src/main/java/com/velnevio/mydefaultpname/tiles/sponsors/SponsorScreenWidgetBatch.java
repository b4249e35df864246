/*
 * Callable run by SponsorScreenWidgetDao's batch call: it creates or updates each given widget
 * through the owner's ORMLite Dao, returns null and lets exceptions propagate.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.Iterator;
import java.util.concurrent.Callable;

final class SponsorScreenWidgetBatch implements Callable {
	final SponsorScreenWidgetDao owner;
	final Iterable widgets;
	SponsorScreenWidgetBatch(SponsorScreenWidgetDao dao, Iterable widgets) {
		this.owner = dao;
		this.widgets = widgets;
	}
	@Override
	public Object call() throws Exception {
		Iterator<SponsorScreenWidget> iter =widgets.iterator();
		while (iter.hasNext()) {
			owner.dao.createOrUpdate(iter.next());
		}
		return null;
	}
}
