package com.velnevio.mydefaultpname.sessions;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;

public final class SessionListItem extends ListableItem {
	
	private SessionData sessionData = null;

	/**
	 * Instantiates a new session list item.
	 *
	 * @param sessionData the data for the session displayed as the list item
	 * @param conference the conference that owns the displayed session
	 * @param displayFlags the display value passed on to the list item
	 * @see ListableItem
	 */
	public SessionListItem(SessionData sessionData, Conference conference, int displayFlags) {
		super(conference, displayFlags);
		this.sessionData = sessionData;
	}
	
	@Override
	public final String getHeader() {
		return sessionData.getSsLabel();
	}

	@Override
	public final String getTitle() {
		return sessionData.getSessionName();
	}

	@Override
	public final String getSubtitle() {
		return sessionData.getSessionTimeStart() + " - " + sessionData.getSessionTimeEnd();
	}

	@Override
	public final boolean isSelectable() {
		return true;
	}
}
