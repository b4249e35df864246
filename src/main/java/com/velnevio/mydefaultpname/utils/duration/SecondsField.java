/*
 * Gives the seconds left after whole days, hours and minutes are taken out of a duration,
 * repeating the day/hour/minute breakdown of its sibling fields.
 */
package com.velnevio.mydefaultpname.utils.duration;

import java.util.concurrent.TimeUnit;

public final class SecondsField implements DurationField {

	@Override
	public int extractPart(final long durationSeconds) {
		final int days = (int) TimeUnit.SECONDS.toDays(durationSeconds);
		final long hours = TimeUnit.SECONDS.toHours(durationSeconds) - TimeUnit.DAYS.toHours(days);
		final long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds)
				- TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
		// For 90061 s: days 1, hours 1, minutes 1, so seconds are 90061 − 86400 − 3600 − 60 = 1;
		// negatives clamp to 0.
		return (int) Math.max(
				0,
				TimeUnit.SECONDS.toSeconds(durationSeconds) - TimeUnit.DAYS.toSeconds(days)
						- TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes));
	}

}
