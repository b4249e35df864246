/*
 * Click listener for the star of a bookmarkable ESListableAdapter row: the click toggles the row's
 * item and redraws the star image from the item's new state.
 */
package com.velnevio.mydefaultpname.listable;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles the bookmark of an ESListableAdapter row and swaps its star.
 */
final class ListItemBookmarkListener implements View.OnClickListener {

	final ESListableAdapter<?> adapter;
	final ListItem item;

	ListItemBookmarkListener(ESListableAdapter<?> adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		item.toggleBookmark();
		// The star is chosen from isBookmarked() after the toggle, so it matches the state the
		// item now reports.
		adapter.imageLoader.displayImage((ImageView) v,
				item.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
	}
}
