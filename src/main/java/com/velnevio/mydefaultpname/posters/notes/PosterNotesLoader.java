/*
 * Fetches poster notes as a conference search. isReady allows the load only when the conference
 * config has posters. getQuery fills the notes URL template with event, account and access-level
 * values. getParseHandler supplies a PosterNotesParser, bound to the application and this
 * conference, to read the response.
 */
package com.velnevio.mydefaultpname.posters.notes;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.parsers.PosterNotesParser;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads the poster notes.
 */
public final class PosterNotesLoader extends ConferenceSearcher {

	/**
	 * Its three %s slots are filled in order with EventID, AccountID and aal, while TimeStamp
	 * stays fixed at 0.
	 */
	private String urlFormat = "http://www.apphost.example/app/posters/PosterNotesDocking2013-01.asp?EventID=%s&AccountID=%s&TimeStamp=0&aal=%s";
	
	public PosterNotesLoader(Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isReady() {
		// True if app has posters
		return this.conference.getConfig().hasPosters();
	}

	@Override
	protected final String getQuery() {
		// The argument order must match the placeholder order in urlFormat.
		return String.format(this.urlFormat, this.getAccountEventId(), this.conference.getAccount().getAccountID(), this.conference.getAccount().getAccountAccessLevel());
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new PosterNotesParser(EventScribeApplication.getInstance(),
				this.conference);
	}
}
