/*
 * Click handler for the sponsors entry that opens the sponsors screen through Navigator, using the
 * clicked view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SponsorsClickListener implements View.OnClickListener {

	final SponsorsMenuItem menuItem;

	SponsorsClickListener(SponsorsMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSponsors(v.getContext());
	}
}
