/*
 * Downloads a ZIP archive over HTTP through OkHttp and parses the first entry whose name ends in
 * .xml with the given SAX handler. Returns true whenever the archive is read without error, even
 * if it holds no .xml entry; in that case the handler is never called. Parser-configuration, I/O
 * and SAX errors and IllegalStateException are swallowed silently and give false.
 */
package com.velnevio.mydefaultpname.xml.download;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ZipXmlDownloader implements XmlDownloader {

	@Override
	public boolean downloadAndParse(final String url, final DefaultHandler defaultHandler) {
		boolean success = false;
		try {
			URL url1 = new URL(url);
			OkHttpClient client = new OkHttpClient();
			HttpURLConnection urlConnection = new OkUrlFactory(client).open(url1);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			try {
				// Sets the features on the parser's reader, which sp.parse uses below; features
				// the reader does not support are skipped.
				sp.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
				sp.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// the parser does not support turning these features off
			}

			ZipInputStream zis = new ZipInputStream(urlConnection.getInputStream());

			// only the first .xml entry of the archive is parsed
			ZipEntry ze;
			while ((ze = zis.getNextEntry()) != null) {
				if ( ze.getName().endsWith(".xml")) {
					// ZipInputStream ends reads at the end of the current entry, so the parser
					// sees only this entry's bytes. The suffix test is case-sensitive, so an entry
					// named "A.XML" is skipped.
					sp.parse(zis,defaultHandler);
					break;
				}
			}

			success = true;
		} catch (ParserConfigurationException e) {

		} catch (IllegalStateException e) {

		} catch (IOException e) {

		} catch (SAXException e) {

		}
		return success;
	}

}
