/*
 * Replaces all stored AppInfo rows with the parser's list during ContainerXmlParser's batch call
 * while keeping the login state. Logged-in rows are read first, the table is cleared, and each
 * parsed app whose event and client IDs both match a logged-in row is marked logged in before it
 * is created.
 */
package com.velnevio.mydefaultpname.container;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class SaveAppInfoTask implements Callable<Object> {

	final ContainerXmlParser parser;

	SaveAppInfoTask(ContainerXmlParser p) {
		this.parser = p;
	}

	@Override
	public final Object call() throws Exception {



		QueryBuilder<AppInfo, Integer> qb = parser.appInfoDao.queryBuilder();
		qb.where().eq("loggedIn", Boolean.TRUE);

		PreparedQuery<AppInfo> pq = qb.prepare();
		// Must be read before the delete below, or the logged-in state would be lost.
		List<AppInfo> loggedInList = parser.appInfoDao.query(pq);

		// Remove all existing entries
		DeleteBuilder<AppInfo, Integer> deleteBuilder = parser.appInfoDao.deleteBuilder();
		deleteBuilder.delete();



		// Save the parsed entries, keeping the logged-in state of matching events.
		for(AppInfo b: parser.appInfos) {

			for(AppInfo l: loggedInList) {
				if(l.getEventID().equals(b.getEventID()) && l.getClientID().equals(b.getClientID())) {
					b.setLoggedIn(true);
				}
			}

			parser.appInfoDao.create(b);
		}

		return null;
	}

}
