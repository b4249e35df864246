/*
 * Supplies the conference searcher with the remote URL for exhibitor notes and the SAX handler
 * that parses the response. It reports itself ready only when the conference config has
 * exhibitors.
 */
package com.velnevio.mydefaultpname.booths.notes;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class ExhibitorNotesFetcher extends ConferenceSearcher {

	public ExhibitorNotesFetcher(Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isReady() {
		return conference.getConfig().hasExhibitors();
	}

	@Override
	protected final String getQuery() {
		// The event slot is filled from getAccountEventId and the account slot from the account's
		// own ID. The timestamp is always "0".
		return String.format("https://www.eventapp.example/app/exhibitors/ExNotesDocking2013-01.asp?EventID=%s&AccountID=%s&TimeStamp=%s",
                getAccountEventId(),
                conference.getAccount().getAccountID(), "0");
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new ExhibitorNotesHandler(EventScribeApplication.getInstance(), conference);
	}

}
