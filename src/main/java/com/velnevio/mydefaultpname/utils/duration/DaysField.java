/*
 * Gives the whole-day part of a duration in seconds, clamped at zero.
 */
package com.velnevio.mydefaultpname.utils.duration;

import java.util.concurrent.TimeUnit;

public final class DaysField implements DurationField {

	@Override
	public int extractPart(long durationSeconds) {
		// toDays truncates, so 90000 s gives 1; a negative duration gives 0.
		return (int) Math.max(TimeUnit.SECONDS.toDays(durationSeconds), 0);
	}

}
