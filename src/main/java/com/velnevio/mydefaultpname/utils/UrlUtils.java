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

	/**
	 * Whether the string is a web (http or https) address.
	 */
	public static boolean isUrl(String url) {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	/**
	 * A link that the in-app webview can't show (another scheme such as
	 * mailto: or tel:, or a PDF) goes to the device's own apps.
	 */
	public static boolean isExternalLink(String url) {
		return !url.startsWith("http://") && !url.startsWith("https://") || isPdfUrl(url);
	}
}
