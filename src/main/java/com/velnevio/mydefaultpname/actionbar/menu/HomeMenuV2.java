package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Home menu for Home Screen V2.
 */
public final class HomeMenuV2 extends HomeMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected HomeMenuV2(Conference conference) {
		super(conference);
	}

	@Override
	public final int getMenuResourceId() {
		return R.menu.home_v2;
	}
	
}
