/*
 * Persistent menu that inflates send_message. Its title is always empty whatever setTitle stores,
 * and selections and preparation are left to BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Send message menu.
 */
public final class SendMessageMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public SendMessageMenu(Conference conference) {
		super(conference);
	}
	
	@Override
	public final String getTitle() {
		return "";
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.send_message;
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}
	
}
