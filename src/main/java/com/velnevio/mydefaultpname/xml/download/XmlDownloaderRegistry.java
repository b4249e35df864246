/*
 * Process-wide singleton that picks a downloader by URL extension: .zip goes to the zip
 * downloader, and .xml and .asp go to the plain HTTP downloader. An unknown extension is reported
 * to Crashlytics and gets a new no-op downloader, so callers always receive a non-null instance.
 */
package com.velnevio.mydefaultpname.xml.download;

import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.velnevio.mydefaultpname.utils.FileExtensions;
import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

public final class XmlDownloaderRegistry {

	private static XmlDownloaderRegistry instance = new XmlDownloaderRegistry();
	/**
	 * Keys must match what FileExtensions.getExtension returns, including the leading dot. HashMap
	 * lookup is exact, so a key that differs in case does not match.
	 */
	private HashMap<String, XmlDownloader> downloaders = new HashMap<String, XmlDownloader>(2);

	private XmlDownloaderRegistry() {
		register(".zip", new ZipXmlDownloader());
		register(".xml", new HttpXmlDownloader());
		register(".asp", new HttpXmlDownloader());
	}

	public static XmlDownloaderRegistry getInstance() {
		return instance;
	}

	private void register(final String extension, final XmlDownloader xmlDownloader) {
		downloaders.put(extension, xmlDownloader);
	}

	public XmlDownloader getDownloader(final String url) {
		String extension = FileExtensions.getExtension(url);
		XmlDownloader xmlDownloader = downloaders.get(extension);
		if (xmlDownloader == null) {
			Crashlytics.logException(new ReportingException("XmlDownloader does not exist for url: " + url));
			xmlDownloader = new NoOpXmlDownloader();
		}
		return xmlDownloader;
	}
}
