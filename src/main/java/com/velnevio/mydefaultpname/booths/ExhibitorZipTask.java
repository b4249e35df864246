/*
 * Runs a conference search whose source is the configured exhibitor zip address, or a formatted
 * schedule URL when none is set, and parses it with a booth parse handler. isReady is true only
 * when the conference has exhibitors and the zip is unset or differs from the value saved in user
 * preferences. onSearchComplete saves that zip under a key built from the app event id, so isReady
 * turns false until the zip changes.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Downloads and parses the exhibitor data when it has changed.
 * 
 *
 */
public final class ExhibitorZipTask extends ConferenceSearcher {

	/**
	 * Filled in order with the account event id, client id, account id and access level.
	 */
	private String scheduleUrlFormat = "http://www.planner-host.example/app/schedules/dockingEx2014-05.asp?EventID=%s&ClientID=%s&AccountID=%s&aal=%s";
	
	public ExhibitorZipTask(Conference conference) {
		super(conference);
	}

	@Override
	public boolean isReady() {
		return this.conference.getConfig().hasExhibitors() && 
				(!com.velnevio.mydefaultpname.utils.StringUtils.hasText(getExhibitorZip()) 
						|| !com.velnevio.mydefaultpname.utils.CurrentUserPrefs.getValue("exhibitorZip"+this.conference.getAccount().getAppEventID())
						.equals(getExhibitorZip()));
	}

	@Override
	protected String getQuery() {
		if (com.velnevio.mydefaultpname.utils.StringUtils.hasText(this.getExhibitorZip())) {
			return this.getExhibitorZip();
		} else {
			return String.format(this.scheduleUrlFormat,
					this.getAccountEventId(),
					this.getAccountClientId(),
					conference.getAccount().getAccountID(),
					conference.getAccount().getAccountAccessLevel());
		}
	}

	@Override
	protected DefaultHandler getParseHandler() {
		return new BoothParseHandler(
				EventScribeApplication.getInstance(), conference);
	}
	
	private String getExhibitorZip() {
		return conference.getConfig().getExZip();
	}
	
	@Override
	protected void onSearchComplete() {
		if (com.velnevio.mydefaultpname.utils.StringUtils.hasText(this.getExhibitorZip())) {
			com.velnevio.mydefaultpname.utils.CurrentUserPrefs.putValue("exhibitorZip"+conference.getAccount().getAppEventID(), this.getExhibitorZip());
		}
	}

}
