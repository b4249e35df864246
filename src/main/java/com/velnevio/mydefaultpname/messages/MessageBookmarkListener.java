/*
 * Click handler for the bookmark icon on a message list row. It flips the bound message's bookmark
 * flag between "1" and "0", swaps the icon to match, and saves the change through the adapter's
 * MessageDao.
 */
package com.velnevio.mydefaultpname.messages;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.utils.StringUtils;

final class MessageBookmarkListener implements View.OnClickListener {

	final MessageAdapter adapter;

	MessageData message = null;
	
	public MessageBookmarkListener(MessageAdapter detailAdapter,
			MessageData message2) {
		adapter = detailAdapter;
		message = message2;
	}

	/**
	 * Handles the actual flipping of bookmark data and switches 
	 * the icons on each view.
	 */
	@Override
	public final void onClick(View view) {
		if (StringUtils.isYes(message.getBookmarked())) {
			adapter.imageLoader.displayImage((ImageView) 
					view, "drawable://2130837711");
			message.setBookmarked("0");
		} else {
			adapter.imageLoader.displayImage((ImageView) 
					view, "drawable://2130837712");
			message.setBookmarked("1");
		}
		// The change is written at once, so the flag survives when filterItems rebuilds the list
		// from the database.
		adapter.messageDao.update2(message);
	}
	
}
