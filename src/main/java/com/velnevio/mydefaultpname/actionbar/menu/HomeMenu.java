/*
 * Persistent home-screen menu using the home resource. It opens settings with argument 0 and
 * passes every other id to BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Home menu with a Settings option.
 */
public class HomeMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected HomeMenu(Conference conference) {
		super(conference);
	}
	
	@Override
	public final String getTitle() {
		// Always empty whatever setTitle stores, because this override ignores the title field and
		// is final.
		return "";
	}
	
	@Override
	public int getMenuResourceId() {
		return R.menu.home;
	}
	
	@Override
	public final boolean handleItemSelected(Context context, MenuItem item) {
		boolean handled = true;
		
		switch (item.getItemId()) {
			case R.id.settings:
				Navigator.openSettings(context, 0);
				break;
			default:
				handled = super.handleItemSelected(context, item);
				break;
		}
		
		return handled;
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}
	
}
