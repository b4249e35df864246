/*
 * Callable that inserts a batch of banners one at a time through the owning BannerDataDao's dao,
 * then returns null.
 */
package com.velnevio.mydefaultpname.banners;

import java.util.concurrent.Callable;

final class BannerInsertTask implements Callable {

	final BannerDataDao owner;
	final Iterable banners;

	BannerInsertTask(BannerDataDao bannerDataDao, Iterable banners) {
		this.owner = bannerDataDao;
		this.banners = banners;
	}

	@Override
	public final Object call() throws Exception {
		for (Object o : banners) {
			// Each element is cast, so anything other than BannerData throws ClassCastException.
			owner.dao.create((BannerData) o);
		}
		return null;
	}

}
