/*
 * ConferenceSearcher specialized for surveys: it reports ready only when the conference config has
 * surveys, builds the survey query URL from the account's event, client, account ID and access
 * level, and supplies SurveyXmlHandler to parse the response.
 */
package com.velnevio.mydefaultpname.surveys;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class SurveyLoader
		extends
		ConferenceSearcher {

	public SurveyLoader(Conference cfrnc) {
		super(cfrnc);
	}

	@Override
	public final boolean isReady() {
		return conference.getConfig().hasSurveys();
	}

	@Override
	protected final String getQuery() {
		// %s inserts each value as text, so a null ID or access level appears as the word null in
		// the query string.
		String url = String.format("https://www.conference-app.example/app/surveys/surveyDocking2014-01.asp?eventID=%s&clientID=%s&AccountID=%s&aal=%s", getAccountEventId(), getAccountClientId(), conference.getAccount().getAccountID(), conference.getAccount().getAccountAccessLevel());

		return url;
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new SurveyXmlHandler(EventScribeApplication.getInstance(), conference);
	}

}
