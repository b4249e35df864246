/*
 * Configures task loading for the conference through its ConferenceSearcher base. isReady gates
 * loading on the event config having tasks, getQuery builds the request from event, client and
 * account identifiers, and getParseHandler supplies a TaskXmlHandler for the response.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class TaskXmlLoader extends ConferenceSearcher {

	public TaskXmlLoader(Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isReady() {
		return conference.getConfig().hasTasks();
	}

    @Override
	protected final DefaultHandler getParseHandler() {
        return new TaskXmlHandler(
                EventScribeApplication.getInstance(), conference);
    }

	@Override
	protected final String getQuery() {
		// The parameters are filled in by position, so the format placeholders and the argument
		// order must stay aligned.
		return String.format("https://www.events-app.example/app/Tasks/tasks2014-01.asp?EventID=%s&ClientID=%s&AccountID=%s&aal=%s", getAccountEventId(), getAccountClientId(), conference.getAccount().getAccountID(), conference.getAccount().getAccountAccessLevel());
	}
}
