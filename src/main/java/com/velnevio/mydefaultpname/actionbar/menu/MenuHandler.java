/*
 * Contract for action bar menus: title access, the menu resource to inflate, item handling that
 * reports whether a selection was consumed, a persistence flag and a hook called before the menu
 * is shown.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Interface for an action bar menu.
 */
public interface MenuHandler {
	
	void setTitle(String title);
	String getTitle();
	int getMenuResourceId();
	boolean handleItemSelected(Context context, MenuItem item);
	boolean isPersistent();
	void prepareMenu(Menu menu);
	
}
