/*
 * Pairs an event id with a file name; the cache key joins the event id, an underscore and the
 * UrlUtils.fileNameFromUrl result for that name.
 */
package com.velnevio.mydefaultpname.schedules;

import com.velnevio.mydefaultpname.utils.UrlUtils;

public final class ScheduleFileKey {
	
	private String eventId;
	private String fileName;
	
	public ScheduleFileKey(String eventId, String fileName) {
		this.eventId = eventId;
		this.fileName = fileName;
	}
	
	public final String getCacheKey() {
		return String.format("%s_%s", eventId, UrlUtils.fileNameFromUrl(fileName));
	}

	public final String getFileName() {
		return fileName;
	}
	
}
