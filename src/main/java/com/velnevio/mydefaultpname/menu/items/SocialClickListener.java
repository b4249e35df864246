/*
 * Click handler that opens navigator section 14 with two null arguments, using the clicked view's
 * context; the held menu item is not read.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SocialClickListener implements View.OnClickListener {

	final SocialMenuItem menuItem;

	SocialClickListener(SocialMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openSection(v.getContext(), 14, null, null);
	}
}
