/*
 * Conference menu whose isPersistent reports false; everything else comes from BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.mydefaultpname.conference.Conference;

public final class PlainMenu extends BaseMenu {

	public PlainMenu(final Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isPersistent() {
		return false;
	}
}
