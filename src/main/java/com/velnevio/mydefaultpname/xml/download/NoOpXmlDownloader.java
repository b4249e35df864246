/*
 * Fallback downloader that does no network work and always returns false, without calling the
 * handler.
 */
package com.velnevio.mydefaultpname.xml.download;

import org.xml.sax.helpers.DefaultHandler;

public final class NoOpXmlDownloader implements XmlDownloader {

	@Override
	public boolean downloadAndParse(final String url, final DefaultHandler defaultHandler) {
		return false;
	}

}
