/*
 * Click handler that opens search from the clicked view's context; it ignores the menu item it
 * holds and keeps no other state.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class UniversalSearchClickListener implements View.OnClickListener {

	final UniversalSearchMenuItem menuItem;

	UniversalSearchClickListener(UniversalSearchMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSearch(v.getContext());
	}
}
