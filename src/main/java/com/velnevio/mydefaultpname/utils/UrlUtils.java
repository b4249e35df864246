package com.velnevio.mydefaultpname.utils;

/**
 * Methods for handling URLs.
 */
public final class UrlUtils {

	public static String fileNameFromUrl(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
		if (name.indexOf('?') != -1) {
			name = name.substring(0, name.indexOf('?'));
		}
		return name;
	}

	public static boolean isPdfUrl(String url) {
		return ".pdf".equals(FileExtensions.getExtension(url));
	}
}
