/*
 * A ConferenceSearcher that asks the user-schedule service for the conference account's schedule
 * and parses the XML reply with a SAX MeetingXmlHandler. isReady always returns true, so it never
 * waits on any precondition.
 */
package com.velnevio.mydefaultpname.meeting;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class UserScheduleTask extends ConferenceSearcher {

	public UserScheduleTask(Conference conference) {
		super(conference);
	}

	@Override public final boolean isReady() {
		return true;
	}

	@Override protected final String getQuery() {
		// The account's event id, client id and account id fill the query in that order, so the
		// account must be present.
		return String.format(
				"https://www.schedule-host.example/app/userSchedules/UserScheduleDocking2016-01.asp?EventID=%s&ClientID=%s&AccountID=%s",
				conference.getAccount().getAccountEventID(),
				conference.getAccount().getAccountClientID(),
				conference.getAccount().getAccountID());
	}

	@Override protected final DefaultHandler getParseHandler() {
		return new MeetingXmlHandler(EventScribeApplication.getInstance(), conference);
	}

}
