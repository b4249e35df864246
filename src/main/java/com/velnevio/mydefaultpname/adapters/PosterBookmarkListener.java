/*
 * Click handler for a ListPosterAdapter bookmark star. It shows the drawable for the opposite of
 * the item's current state and then flips that state with toggleBookmark. The drawable is picked
 * before the toggle, so it matches the state after it.
 */
package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.posters.PosterListItem;

/**
 * Toggles the bookmark of a ListPosterAdapter row and swaps its star.
 */
final class PosterBookmarkListener implements View.OnClickListener {

	final ListPosterAdapter adapter;
	PosterListItem item = null;

	PosterBookmarkListener(ListPosterAdapter adapter, PosterListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.imageLoader.displayImage((ImageView) v,
				item.isBookmarked() ? "drawable://2130837711" : "drawable://2130837712");
		item.toggleBookmark();
	}
}
