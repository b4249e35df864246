/*
 * Non-persistent menu with the null_menu resource. handleItemSelected returns false for every item
 * without calling BaseMenu, so home and search are not handled by this menu either.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Null menu.
 */
public final class NullMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public NullMenu(Conference conference) {
		super(conference);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.null_menu;
	}
	
	@Override
	public final boolean handleItemSelected(Context context, MenuItem item) {
		return false;
	}

	@Override
	public final boolean isPersistent() {
		return false;
	}
	
}
