package com.velnevio.mydefaultpname.actionbar.menu;

import android.view.Menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Booth menu to show the "Send Exhibitor Information" action.
 */
public final class BoothMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected BoothMenu(Conference conference) {
		super(conference);
	}

	@Override
	public final int getMenuResourceId() {
		return R.menu.booth_display;
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}
	
	@Override
	public final void prepareMenu(Menu menu) {
		super.prepareMenu(menu);
		
		// Hide the "Send Information" item if we don't allow users to send their info to exhibitors.
		if (!conference.getConfig().showExhibitorSendInfo()) {
			hideMenuItem(menu.findItem(R.id.sendInfo));
		}
	}
	
}
