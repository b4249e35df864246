package com.velnevio.mydefaultpname.conference;

import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.xml.download.XmlDownloaderRegistry;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xml.sax.helpers.DefaultHandler;

/**
 *     The ConferenceSearcher abstract class provides the base methods for all
 * conference searchers. 
 */
public abstract class ConferenceSearcher implements Download {
	/**
	 * getAccountEventId and getAccountClientId dereference this, so it must not be null.
	 */
	protected Conference conference = null;
	
	/**
	 * Constructor for the conference searcher.
	 * 
	 * @param conference
	 */
	public ConferenceSearcher(Conference conference){
		this.conference = conference;
	}

	/**
	 * @return The account event ID for the current conference.
	 */
	protected final String getAccountEventId(){
		return conference.getAccount().getAccountEventID();
	}
	
	/**
	 * @return The account client ID for the current conference.
	 */
	protected final String getAccountClientId(){
		return conference.getAccount().getAccountClientID();
	}

	/**
	 * @return A concrete search query string that is sent to the server.
	 */
	protected abstract String getQuery();

	/**
	 * @return The XML parse handler that will process the search results from the server.
	 */
	protected abstract DefaultHandler getParseHandler();
	
	@Override
	public final boolean runDownload() {
		String query = getQuery();
		boolean success = XmlDownloaderRegistry.getInstance().getDownloader(query).downloadAndParse(query, getParseHandler());

		if(success){
			onSearchComplete();
		}
		return success;
	}
	
	/**
	 * Fires when the search completes.
	 */
	protected void onSearchComplete(){
		
	}
	
	/**
	 * URL-encodes a query string as UTF-8.
	 * 
	 * @param query The input query.
	 * @return The encoded query, or the input unchanged if it has no text.
	 */
	protected static String encodeQuery(String query) {
		// Null or blank input is returned unchanged.
		if (StringUtils.hasText(query)) {
			String encodedQuery = query;
			try {
				// Spaces become plus signs and reserved characters are percent-escaped, e.g. "a
				// b&c" becomes "a+b%26c".
				encodedQuery = URLEncoder.encode(query, "utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			return encodedQuery;
		}
		return query;
	}

}
