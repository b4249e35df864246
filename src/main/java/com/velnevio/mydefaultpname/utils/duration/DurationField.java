package com.velnevio.mydefaultpname.utils.duration;

/**
 * Simple algorithm to extract a field out of a time duration provided as seconds.
 *
 */
public interface DurationField {
	public int extractPart(long durationSeconds);
}
