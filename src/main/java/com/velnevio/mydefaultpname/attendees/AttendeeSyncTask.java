/*
 * Fills in the ConferenceSearcher hooks for attendee data: isReady gates the run, getQuery picks
 * the URL, getParseHandler supplies the parser, and onSearchComplete records a finished zip load.
 * That record is a preference keyed by "attendeeZip" plus the app event id, holding the zip URL
 * last loaded.
 */
package com.velnevio.mydefaultpname.attendees;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Downloads the attendee feed of a conference and parses it with
 * AttendeeXmlHandler. A configured attendee zip URL is used instead of the
 * feed and is skipped once it has already been loaded.
 */
public final class AttendeeSyncTask extends ConferenceSearcher {

	/**
	 * Format slots in order: event id, account id, account access level.
	 */
	private String feedUrl =
		"https://www.conference-app.example/app/attendees/attendeeDocking2016-01.asp?"
		+"EventID=%s&unixStamp=0&AccountID=%s&aal=%s";
	

	public AttendeeSyncTask(Conference conference) {
		super(conference);
	}

	@Override
    public final boolean isReady() {
		// The run is skipped only when a zip URL is configured and the stored preference equals it
		// exactly; a changed zip URL makes the task ready again.
		if (StringUtils.hasText(getSavedZipUrl()) && CurrentUserPrefs.getValue("attendeeZip" + conference.getAccount().getAppEventID()).equals(getSavedZipUrl())) {
			return false;
		} else {
            return conference.getConfig().hasAttendees();
		}
	}

	@Override
    protected final String getQuery() {
		if (StringUtils.hasText(getSavedZipUrl())) {
			return getSavedZipUrl();
		} else {
			return String.format(feedUrl, getAccountEventId(), conference.getAccount().getAccountID(), conference.getAccount().getAccountAccessLevel());
		}
	}

	@Override
    protected final DefaultHandler getParseHandler() {
        return new AttendeeXmlHandler(EventScribeApplication.getInstance(), conference);
	}
	
	private String getSavedZipUrl() {
        return conference.getConfig().getAttendeeZip();
	}

	@Override
    protected final void onSearchComplete() {
		// Without a configured zip nothing is stored, so feed downloads are never marked as done.
		if (StringUtils.hasText(getSavedZipUrl())) {
            CurrentUserPrefs.putValue("attendeeZip" + conference.getAccount().getAppEventID(), getSavedZipUrl());
		}
	}

}
