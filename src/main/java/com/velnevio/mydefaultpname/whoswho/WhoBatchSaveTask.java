/*
 * Saves a batch of who records as a Callable task, writing each through the store's dao in turn.
 */
package com.velnevio.mydefaultpname.whoswho;

import java.util.concurrent.Callable;

final class WhoBatchSaveTask implements Callable<Object> {
	
	final WhoDataStore outer;
	final Iterable<WhoData> whos;
	
	WhoBatchSaveTask( final WhoDataStore whos, final Iterable<WhoData> whoData) {
		super();
		this.outer = whos;
		this.whos = whoData;
	}
	
	@Override
	public Object call() throws Exception {
		for (WhoData who : whos) {
			// Inserts or updates each record, and an exception here stops the remaining items.
			outer.dao.createOrUpdate(who);
		}
		return null;
	}
	
	
}
