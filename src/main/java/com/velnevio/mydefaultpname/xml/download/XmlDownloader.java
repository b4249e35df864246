/*
 * Fetches a URL, feeds its XML to a SAX handler and reports success.
 */
package com.velnevio.mydefaultpname.xml.download;

import org.xml.sax.helpers.DefaultHandler;

public interface XmlDownloader {

	boolean downloadAndParse(String url, DefaultHandler defaultHandler);

}
