/*
 * Persistent menu that inflates news_traversal_menu and leaves all item handling to BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * News traversal menu.
 */
public class NewsTraversalMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected NewsTraversalMenu(Conference conference) {
		super(conference);
	}
	
	@Override
	public int getMenuResourceId() {
		return R.menu.news_traversal_menu;
	}
	
	@Override
	public final boolean handleItemSelected(Context context, MenuItem item) {				
		item.getItemId();
		
		// The result comes entirely from BaseMenu, so home, search, navigation, camera and QR
		// behave here just as they do in the base class.
		return super.handleItemSelected(context, item);
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}
	
}
