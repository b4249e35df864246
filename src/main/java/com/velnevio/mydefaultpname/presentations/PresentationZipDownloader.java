/*
 * Searcher that fetches and parses a conference's presentation data, with results handled by
 * PresentationXmlParser. The query is the configured presentation zip address when one is set;
 * otherwise it is a formatted schedule URL built from event, client, config and account values. A
 * per-event user preference remembers the last zip address processed: isReady skips the run when
 * it matches the current one, and onSearchComplete stores it afterwards.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

public final class PresentationZipDownloader extends ConferenceSearcher {
	
	public PresentationZipDownloader(Conference conference) {
		super(conference);
	}
	
	@Override
	protected String getQuery() {
        // A configured zip address is returned as-is; only the fallback's config and account
        // values pass through encodeQuery, while event and client ids are inserted unencoded.
        if (StringUtils.hasText(getPresentationZip())) {
            return getPresentationZip();
        } else {
            String pres = "http://www.eventscribe.com/app/schedules/dockingPres2016-01.asp?EventID=%s&ClientID=%s&PLT=%s&UTO=%s&inclo=%s&incdisc=%s&incal=%s&bcfo=%s&nsam=%s&AccountID=%s&aal=%s&aucmp3=%s";
            // Twelve placeholders fill in order: event id, client id, the fixed value "1" for PLT,
            // then nine encoded config and account values.
            return String.format(pres, this.getAccountEventId(), this.getAccountClientId(),
                    "1",
                    encodeQuery(conference.getConfig().getUto()),
                    encodeQuery(conference.getConfig().getIncLearningObj()),
                    encodeQuery(conference.getConfig().getIncDisclo()),
                    encodeQuery(conference.getConfig().getIncAuthorList()),
                    encodeQuery(conference.getConfig().getBcfo()),
                    encodeQuery(conference.getConfig().getNoSlideAccessMessage()),
                    encodeQuery(conference.getAccount().getAccountID()),
                    encodeQuery(conference.getAccount().getAccountAccessLevel()),
                    encodeQuery(conference.getAccount().getAccountUCodesMp3())
            );
        }
	}

    @Override
    protected DefaultHandler getParseHandler() {
        return new PresentationXmlParser(EventScribeApplication.getInstance(), conference);
    }

    private String getPresentationZip() {
        return conference.getConfig().getPresZip();
    }

	@Override
	public boolean isReady() {
		// if already downloaded with latest version, return false
		if (StringUtils.hasText(conference.getConfig().getPresZip()) &&
				CurrentUserPrefs.getValue("presentationZip"+conference.getAccount().getAppEventID()).equals(getPresentationZip())) {
			// Not ready when a zip address is set and equals the one saved under this event's
			// appEventID key. Otherwise readiness depends only on whether the config has
			// presentations.
			return false;
		} else {
            return this.conference.getConfig().hasPresentations();
		}
	}

	@Override
	protected void onSearchComplete() {
		if (StringUtils.hasText(getPresentationZip())) {
			// Saved only when a zip address exists, so runs that use the fallback URL record
			// nothing and are never skipped by isReady.
			CurrentUserPrefs.putValue("presentationZip"+conference.getAccount().getAppEventID(), getPresentationZip());
		}
	}
}
