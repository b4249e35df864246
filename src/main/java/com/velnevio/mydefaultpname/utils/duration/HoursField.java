/*
 * Gives the hours left after whole days are taken out of a duration in seconds.
 */
package com.velnevio.mydefaultpname.utils.duration;

import java.util.concurrent.TimeUnit;

public final class HoursField implements DurationField {

	@Override
	public int extractPart(long durationSeconds) {
		final int days = (int) TimeUnit.SECONDS.toDays(durationSeconds);
		// For 90000 s: 25 total hours minus 1 day times 24 gives 1.
		return (int) Math.max(
				TimeUnit.SECONDS.toHours(durationSeconds) - days * 24, 0);
	}

}
