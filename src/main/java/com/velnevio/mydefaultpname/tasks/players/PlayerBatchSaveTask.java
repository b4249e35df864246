/*
 * Writes a list of players to the database one row at a time, run by PlayerDataDao inside an
 * ORMLite batch.
 */
package com.velnevio.mydefaultpname.tasks.players;

import java.util.concurrent.Callable;

final class PlayerBatchSaveTask implements Callable<Void> {

	final PlayerDataDao dao;
	final Iterable<PlayerData> list;
	
	PlayerBatchSaveTask(PlayerDataDao dao, Iterable<PlayerData> list) {
		this.dao  = dao;
		this.list = list;
	}

	@Override
	public Void call() throws Exception {
		
		for (PlayerData data : list) {
			// Goes to the inner ORMLite Dao directly, so no further batch task is started.
			dao.dao.createOrUpdate(data);
		}
		
		return null;
	}
}
