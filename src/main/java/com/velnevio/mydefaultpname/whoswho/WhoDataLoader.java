/*
 * Fetches the conference's who's-who data from its configured URL and parses it with a
 * WhoSaxHandler, inside the ConferenceSearcher flow. A preference keyed by the event ID records
 * the last URL loaded, so isReady turns false after onSearchComplete stores that URL, until the
 * configured URL changes.
 */
package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * A class that loads the who data for a given conference.
 */
public final class WhoDataLoader extends ConferenceSearcher {
	
	/**
	 * Instantiates a new who data loader from a given conference.
	 *
	 * @param c The conference
	 */
	public WhoDataLoader(final Conference c) {
		super(c);
	}
	
	@Override
	protected String getQuery() {
		return this.configUrl();
	}

	@Override
	protected DefaultHandler getParseHandler() {
		return new WhoSaxHandler(EventScribeApplication.getInstance(), conference);
	}
	
	private String configUrl() {
		return conference.getConfig().getWhosWhoURL();
	}

	@Override
	public boolean isReady() {
		// Example: with mode yes and URL U, the first check finds no stored U and returns true;
		// once completion stores U, the same U returns false.
		return StringUtils.isYes(conference.getConfig().getWhosWhoMode()) &&
				StringUtils.hasText(conference.getConfig().getWhosWhoURL()) && 
				!(CurrentUserPrefs.getValue("whosWhoZip"+conference.getAccount().getAppEventID()).equals(this.configUrl()))
				 ;
	}

	@Override
	protected void onSearchComplete() {
		if (StringUtils.hasText(this.configUrl())) {
			CurrentUserPrefs.putValue("whosWhoZip" + conference.getAccount().getAppEventID(), this.configUrl());
		}
		
	}
	
}
