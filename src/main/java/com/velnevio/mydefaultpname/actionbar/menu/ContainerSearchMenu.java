/*
 * Persistent menu that inflates container_search_menu and handles only its settings item, opening
 * settings with argument 1.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Container search menu with a Settings option.
 * 
 */
public final class ContainerSearchMenu extends BaseMenu {
	
	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public ContainerSearchMenu(Conference conference) {
		super(conference);
	}
	
	@Override
	public final String getTitle() {
		return title;
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.container_search_menu;
	}
	
	@Override
	public final boolean handleItemSelected(Context context, MenuItem item) {
		boolean handled = true;
		
		switch (item.getItemId()) {
			case R.id.settings:
				Navigator.openSettings(context, 1);
				break;
			default:
				// Unknown ids are not passed to BaseMenu, so home, search and the other shared
				// items are not handled by this menu.
				handled = false;
				break;
		}
		
		return handled;
	}
	
	@Override
	public final void prepareMenu(Menu menu) {
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}
	
}
