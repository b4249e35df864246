/*
 * Gives the minutes left after whole days and hours are taken out of a duration in seconds.
 */
package com.velnevio.mydefaultpname.utils.duration;

import java.util.concurrent.TimeUnit;

public final class MinutesField implements DurationField {

	@Override
	public int extractPart(final long durationSeconds) {
		final int days = (int) TimeUnit.SECONDS.toDays(durationSeconds);
		final long hours = TimeUnit.SECONDS.toHours(durationSeconds) - TimeUnit.DAYS.toHours(days);
		// For 90061 s: days 1, hours 25 − 24 = 1, so minutes are 1501 − 1440 − 60 = 1; negatives
		// clamp to 0.
		return (int) Math.max(TimeUnit.SECONDS.toMinutes(durationSeconds)
				- TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours), 0);
	}

}
