/*
 * Persistent menu that inflates send_exhibitor_info and takes its title from the
 * send_me_information string, ignoring setTitle. Item handling and menu preparation are inherited
 * unchanged from BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Send info menu.
 */
public final class SendInfoMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public SendInfoMenu(Conference conference) {
		super(conference);
	}

	@Override
	public final String getTitle() {
		return EventScribeApplication.getInstance().getString(R.string.send_me_information);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.send_exhibitor_info;
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}

}
