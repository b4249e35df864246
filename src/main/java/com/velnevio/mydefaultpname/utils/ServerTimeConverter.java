/*
 * Converts server timestamps in seconds to UTC milliseconds and back. Both directions shift by the
 * fixed whole-hour server offset and by the default time-zone offset of the Calendar created in
 * the constructor.
 */
package com.velnevio.mydefaultpname.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Convert between server time and local time. The server offset is given in whole hours.
 *
 */
public final class ServerTimeConverter {

	private Calendar calendar;
	private long offsetMillis;
	
	public ServerTimeConverter(int serverOffsetHours) {
		calendar = Calendar.getInstance();
		offsetMillis = 
			TimeUnit.HOURS.toMillis(serverOffsetHours);
	}
	
	public final long toUtcMillis(long serverSeconds) {
		// For example, with offset 2 and a device at UTC+1, server 10:00 gives 10:00 − 2h − 1h =
		// 07:00.
		long millis = TimeUnit.SECONDS.toMillis(serverSeconds) - offsetMillis;
		return millis - calendar.getTimeZone().getOffset(millis);
	}
	
	public final long toLocalSeconds(long utcMillis) {
		return TimeUnit.MILLISECONDS.toSeconds(utcMillis) 
			+ TimeUnit.MILLISECONDS.toSeconds(offsetMillis
				+ calendar.getTimeZone().getOffset(utcMillis));
	}
	
}
