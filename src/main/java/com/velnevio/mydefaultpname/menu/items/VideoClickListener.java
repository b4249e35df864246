/*
 * Click handler that opens the presentation's video URL as an external link, reading the URL from
 * the item's presentation at click time.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class VideoClickListener implements View.OnClickListener {

	final VideoMenuItem menuItem;

	VideoClickListener(VideoMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openExternalUrl(v.getContext(), menuItem.presentation.getUrlVideo());
	}
}
