package com.velnevio.mydefaultpname.sessions;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

public final class SessionListFactory extends BaseListFactory {
		
	/**
	 * Instantiates a new session list factory.
	 *
	 * @param conference the conference that sessions requested
	 * from this factory belong to
	 */
	public SessionListFactory(Conference conference) {
		super(conference, 0);
	}

	@Override
	public final ListItem createItem(Object data) {
		return new SessionListItem((SessionData) data, conference, flags);
	}
}
