/*
 * Click handler that passes the owning share item's shareable object to the navigator's share
 * action; the object is read at click time, not at construction.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ShareClickListener implements View.OnClickListener {

	final ShareMenuItem menuItem;

	ShareClickListener(ShareMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.share(v.getContext(), menuItem.shareable);
	}
}
