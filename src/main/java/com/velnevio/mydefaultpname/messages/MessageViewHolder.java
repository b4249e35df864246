/*
 * Holds the four child views of one message list row, so MessageAdapter can store it as the row's
 * tag and skip findViewById when the row is reused.
 */
package com.velnevio.mydefaultpname.messages;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {

	public MessageViewHolder(TextView contentView, TextView subheadView,
			TextView unreadView, ImageView bookmarkView) {
		this.contentView = contentView;
		this.subheadView = subheadView;
		this.unreadView = unreadView;
		this.bookmarkView = bookmarkView;
	}

	public TextView contentView;
	public TextView subheadView;
	public TextView unreadView;
	public ImageView bookmarkView;
	
}
