package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.parsers.PosterParser;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Sync used for poster docking
 */
public final class PosterDockingSync extends ConferenceSearcher {

	/** URL format of the poster docking feed. */
	private String urlFormat =
			"http://www.conference-app.example/app/posters/posterDocking2015-01.asp?EventID=%s&ClientID=%s&PLT=%s&AccountID=%s&aal=%s";

	/**
	 * Constructs a poster docking sync manager.
	 */
	public PosterDockingSync(Conference conference) {
		super(conference);
	}

	/**
	 * Returns false if the current poster zip was already processed, otherwise
	 * whether the conference has posters.
	 */
	@Override
	public final boolean isReady() {
		String zipURL = getPosterZipUrl();
		return StringUtils.hasText(zipURL) &&
			CurrentUserPrefs.getValue("posterZip" + conference.getAccount().getAppEventID())
					.equals(zipURL) ?
			false :
			conference.getConfig().hasPosters();
	}

	/**
	 * Returns the poster zip URL if one is set, otherwise the docking feed URL.
	 */
	@Override
	protected final String getQuery() {
		String queryString;
		if (StringUtils.hasText(getPosterZipUrl())) {
			queryString = getPosterZipUrl();
		} else {
			queryString = String.format(urlFormat, EventScribeApplication.getConfigInfo()
					.getPosterEventId(), EventScribeApplication.getConfigInfo()
					.getPosterClientId(), "1", conference.getAccount()
					.getAccountID(), conference.getAccount()
					.getAccountAccessLevel());
		}

		return queryString;
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new PosterParser(EventScribeApplication.getInstance(),
				conference);
	}

	/*
	 * =====================================================================
	 * Member methods specific to this querier object
	 * =====================================================================
	 */

	private String getPosterZipUrl() {
		return conference.getConfig().getPosterZip();
	}

	@Override
	protected final void onSearchComplete() {
		String zipURL = getPosterZipUrl();
		if (StringUtils.hasText(zipURL)) {
			CurrentUserPrefs.putValue(
					"posterZip" + conference.getAccount().getAppEventID(),
					getPosterZipUrl());
		}
	}
}
