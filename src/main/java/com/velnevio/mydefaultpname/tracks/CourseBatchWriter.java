/*
 * Writes a batch of courses row by row, tagging each one with the owning DAO's conference before
 * saving it.
 */
package com.velnevio.mydefaultpname.tracks;

import com.velnevio.mydefaultpname.dataset.CourseData;

import java.util.concurrent.Callable;

/**
 * Class to write batches of course data.
 */
final class CourseBatchWriter implements Callable<Object> {

	final CourseDao dao;
	final Iterable<CourseData> items;
	
	CourseBatchWriter(CourseDao dao, Iterable<CourseData> items) {
		this.dao = dao;
		this.items = items;
	}
	
	@Override
	public Object call() throws Exception {
		for (CourseData data : items) {
			// The client and event ids are overwritten from the conference on every row, which is
			// what later lets CourseDao.deleteNotIn find and scope these rows.
			data.setAppClientID(dao.getConference().getClientId());
			data.setAppEventID(dao.getConference().getEventId());
			// This uses the package-visible ORMLite field directly, so each row is inserted or
			// updated by its course id.
			dao.dao.createOrUpdate(data);
		}
		return null;
	}
}
