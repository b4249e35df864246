/*
 * Fetches one conference's event configuration from a remote page and then reloads the conference.
 * ConferenceSearcher drives the flow: getQuery builds the request URL from event, client and
 * account fields, getParseHandler supplies the SAX handler that reads the response into the
 * conference, and onSearchComplete swaps the held conference for the copy looked up by its event
 * id.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class EventInfoLoader extends ConferenceSearcher {

    /**
     * The four %s slots are filled in order with event id, client id, account id and access level.
     */
    private String eventInfoUrl =
            "http://www.conference-host.example/app/events/EventInfo2016-02.asp?EventID=%s&ClientID=%s&AccountID=%s&aal=%s";

    public EventInfoLoader(Conference conference) {
        super(conference);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    protected final String getQuery() {
        return String.format(
                eventInfoUrl,
                conference.getEventId(),
                conference.getClientId(),
                conference.getAccount().getAccountID(),
                conference.getAccount().getAccountAccessLevel()
        );
    }

    @Override
    protected final DefaultHandler getParseHandler() {
        DefaultHandler eventHandler = new EventConfigHandler(EventScribeApplication.getInstance(), conference);
        return eventHandler;
    }

    @Override
    protected final void onSearchComplete() {
        conference = Conference.getConference(conference.getEventId());
    }
}
