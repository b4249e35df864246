/*
 * Click handler for the bookmark star of a ListableRowAdapter row. It shows the drawable for the
 * opposite state and sets the Listable's bookmark to that new value, using the adapter's shared
 * imageLoader.
 */
package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.listable.Listable;

/**
 * Toggles the bookmark of a ListableRowAdapter row and swaps its star.
 */
final class ListableBookmarkListener implements View.OnClickListener {

	final ListableRowAdapter adapter;
	Listable item = null;

	ListableBookmarkListener(ListableRowAdapter adapter, Listable item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// toggleBookmark gets an explicit new value rather than flipping the state, so the stored
		// result is always the opposite of what was read here.
		if (item.isBookmarked()) {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837711");
			item.toggleBookmark(false);
		} else {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837712");
			item.toggleBookmark(true);
		}
	}
}
