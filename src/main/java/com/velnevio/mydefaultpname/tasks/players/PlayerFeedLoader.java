/*
 * Loads the player feed for one conference. The query is the leaderboard URL from the conference
 * config, and a PlayerXmlHandler bound to the application context parses the response. isReady
 * reports false whenever that URL has no text, and getQuery rereads the config each time.
 */
package com.velnevio.mydefaultpname.tasks.players;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

public final class PlayerFeedLoader extends ConferenceSearcher {
	
	public PlayerFeedLoader(Conference conference) {
		super(conference);
	}
	
	@Override
	public boolean isReady() {
		return StringUtils.hasText(fetchLeaderboardUrl());
	}
	
	@Override
	protected String getQuery() {
		return fetchLeaderboardUrl();
	}
	
	@Override
	protected DefaultHandler getParseHandler() {
		return new PlayerXmlHandler(EventScribeApplication.getInstance(), conference);
	}
	
	private String fetchLeaderboardUrl() { return conference.getConfig().getLeaderboardURL(); }
}
