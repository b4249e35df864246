/*
 * Opens the URL through OkHttp's HttpURLConnection adapter and streams the response body straight
 * into a SAX reader that drives the given handler. Returns true only when parsing completes.
 * Parser-configuration, I/O and SAX errors and IllegalStateException are logged and give false;
 * other runtime exceptions reach the caller.
 */
package com.velnevio.mydefaultpname.xml.download;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import com.velnevio.mydefaultpname.reporting.ReportingLogger;

/**
 * Downloads XML files over HTTP.
 */
public final class HttpXmlDownloader implements XmlDownloader {

	@Override
	public boolean downloadAndParse(final String url, final DefaultHandler defaultHandler) {
		boolean success = false;
		try {
			URL url1 = new URL(url);
			OkHttpClient client = new OkHttpClient();
			HttpURLConnection urlConnection = new OkUrlFactory(client).open(url1);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Turns off resolution of external general and parameter entities when the reader
			// supports it. Otherwise parsing continues with the reader's defaults.
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// the parser does not support turning these features off
			}

			xr.setContentHandler(defaultHandler);
			// The 30 000 ms read timeout is set before getInputStream starts reading the response.
			// A stalled stream then ends as an IOException after 30 seconds.
			int timeoutMillis = 30000;
			urlConnection.setReadTimeout(timeoutMillis); // milliseconds
			xr.parse(new InputSource(urlConnection.getInputStream()));
			// A handler that catches its own exceptions, as the schedule handler does, still
			// produces true here.
			success = true;
		} catch (ParserConfigurationException e) {
			ReportingLogger.logWithTimestamp(e.getMessage());
		} catch (IllegalStateException e) {
			ReportingLogger.logWithTimestamp(e.getMessage());
		} catch (IOException e) {
			ReportingLogger.logWithTimestamp(e.getMessage());
		} catch (SAXException e) {
			ReportingLogger.logWithTimestamp(e.getMessage());
		}
		return success;
	}

}
