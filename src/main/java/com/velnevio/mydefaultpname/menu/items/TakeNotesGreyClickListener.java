/*
 * Click handler that opens notes for the menu item's presentation or for its booth.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class TakeNotesGreyClickListener implements View.OnClickListener {

	final TakeNotesGreyMenuItem menuItem;

	TakeNotesGreyClickListener(TakeNotesGreyMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// The presentation wins when set. The booth branch runs only if presentation is null and
		// refreshable is non-null; otherwise the click does nothing.
		if (menuItem.presentation != null) {
			Navigator.openPresentationNotes(v.getContext(), menuItem.presentation, 1, menuItem.appData, false);
		} else if (menuItem.refreshable != null) {
			Navigator.openBoothNotes(v.getContext(), menuItem.booth);
		}
	}
}
