/*
 * Same as ShareMenu, with the same item handling, except that it inflates the share_v2 menu
 * resource.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public final class ShareMenuV2 extends ShareMenu {
	protected ShareMenuV2(final Conference conference) {
		super(conference);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.share_v2;
	}
}
