/*
 * Click handler that starts a conference sync with the clicked view's context and the menu item's
 * app data, read when the click happens.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SyncDataClickListener implements View.OnClickListener {

	final SyncDataMenuItem menuItem;

	SyncDataClickListener(SyncDataMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.syncConference(v.getContext(), menuItem.appData);
	}
}
