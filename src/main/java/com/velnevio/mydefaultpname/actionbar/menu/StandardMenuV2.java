/*
 * Same as StandardMenu, including persistence and item handling, except that it inflates
 * standard_menu_v2.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public final class StandardMenuV2 extends StandardMenu {
	
	protected StandardMenuV2(final Conference conference) {
		super(conference);
	}

	@Override
	public final int getMenuResourceId() {
		return R.menu.standard_menu_v2;
	}
}
