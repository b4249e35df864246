/*
 * Fetches achievements for the conference. getQuery builds the request URL from the event ID,
 * client ID, account ID and access level, and the response is handed to a new
 * AchievementXmlHandler. isReady reports ready only when the conference config has tasks.
 */
package com.velnevio.mydefaultpname.tasks.achievements;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class AchievementDownloader extends ConferenceSearcher {

	public AchievementDownloader(Conference conference) {
		super(conference);
	}

	@Override
	protected final String getQuery() {
		String url = "http://www.conference-app.example/app/Tasks/achievementsPull2014-01.asp?eventID="
				+ getAccountEventId()
				+ "&clientID=" + getAccountClientId()
				+ "&AccountID=" + conference.getAccount().getAccountID()
				+ "&aal=" + conference.getAccount().getAccountAccessLevel();
		return url;
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new AchievementXmlHandler(EventScribeApplication.getInstance(), conference);
	}

	@Override
	public final boolean isReady() {
    	return conference.getConfig().hasTasks();
	}
}
