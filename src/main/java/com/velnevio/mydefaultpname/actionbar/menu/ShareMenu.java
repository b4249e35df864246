/*
 * A persistent action-bar menu inflated from R.menu.share. It handles no items itself, and every
 * selection goes to BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public class ShareMenu extends BaseMenu {
	
	protected ShareMenu(final Conference conference) {
		super(conference);
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}

	@Override
	public int getMenuResourceId() {
		return R.menu.share;
	}
	
	@Override
	public final boolean handleItemSelected(final Context context, final MenuItem item) {
		// The switch holds only a default case, so every item falls through to the superclass
		// handler.
		switch (item.getItemId()) {
			default:
				break;
		}
		return super.handleItemSelected(context, item);
	}
}
