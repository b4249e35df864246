/*
 * Forwards clicks on the bookmark filter icon to the owning list's toggleBookmarkFilter, passing
 * the clicked view.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.view.View;

final class BookmarkClickListener implements View.OnClickListener {
	
	final ESFragmentList list;
	
	BookmarkClickListener(final ESFragmentList list) {
		this.list = list;
	}

	@Override
	public final void onClick(final View v) {
		this.list.toggleBookmarkFilter(v);		
	}
}
