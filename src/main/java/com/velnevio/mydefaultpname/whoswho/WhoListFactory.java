package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

public final class WhoListFactory extends BaseListFactory {
	
	/**
	 * Instantiates a new who list factory from a conference.
	 *
	 * @param conference the conference
	 */
	public WhoListFactory(final Conference conference) {
		super(conference, 33554434);
	}

	@Override
	public ListItem createItem(final Object o) {
		WhoData who = (WhoData) o;
		return new WhoListItem(who, this.conference, flags);
	}
}
