/*
 * Caches the child views of one content manager row, so the adapter can set them without looking
 * them up again. Every reference is public and final, and is set once by the constructor.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one row of the content manager list.
 * 
 */
final class ContentViewHolder {

	/**
	 * The arguments follow the order of the fields below. Many share a type, so a swapped pair,
	 * such as subhead and secondSubhead, would still compile but bind the wrong views.
	 */
	public ContentViewHolder(TextView pretitle, TextView title, ImageView icon, ImageView bookmarked,
			ImageView visited, TextView subhead, TextView secondSubhead, TextView filesize,
			TextView timestamp, TextView continuable, TextView extraText, ImageView badge1,
			ImageView badge2, RelativeLayout badgeHolder) {
		this.pretitle = pretitle;
		this.title = title;
		this.icon = icon;
		this.bookmarked = bookmarked;
		this.visited = visited;
		this.subhead = subhead;
		this.secondSubhead = secondSubhead;
		this.filesize = filesize;
		this.timestamp = timestamp;
		this.continuable = continuable;
		this.extraText = extraText;
		this.badge1 = badge1;
		this.badge2 = badge2;
		this.badgeHolder = badgeHolder;
	}

	public final TextView pretitle;
	public final TextView title;
	public final ImageView icon;
	public final ImageView bookmarked;
	public final ImageView visited;
	public final TextView subhead;
	public final TextView secondSubhead;
	public final TextView filesize;
	public final TextView timestamp;
	public final TextView continuable;
	public final TextView extraText;
	public final ImageView badge1;
	public final ImageView badge2;
	public final RelativeLayout badgeHolder;
}
