package com.velnevio.mydefaultpname.utils;

/**
 * Helper methods for file locations.
 */
public final class FileUtils {

	/**
	 * Turns a "file://" uri into a plain file path; any other location is returned as it is.
	 */
	public static String stripFilePrefix(String location) {
		return location.startsWith("file://") ? location.substring("file://".length()) : location;
	}
}
