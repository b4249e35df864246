/*
 * Holder for the fourteen views of one grouped-list row. The constructor takes every view and
 * stores it in a public final field, so a row's views cannot change once the holder exists.
 */
package com.velnevio.mydefaultpname.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one row of the grouped (universal search) list.
 */
final class RowViews {

	/**
	 * Arguments are positional, and eight of them are TextViews and five are ImageViews. Swapped
	 * arguments of the same type therefore compile without error, so keep call sites in step with
	 * this order.
	 */
	public RowViews(TextView preTitle, TextView title, ImageView icon, ImageView bookmarked,
			ImageView visited, TextView subhead, TextView secondSubhead, TextView fileSize,
			TextView extraInfo, TextView continuable, TextView audioIcon, ImageView badge1,
			ImageView badge2, RelativeLayout badges) {
		this.preTitle = preTitle;
		this.title = title;
		this.icon = icon;
		this.bookmarked = bookmarked;
		this.visited = visited;
		this.subhead = subhead;
		this.secondSubhead = secondSubhead;
		this.fileSize = fileSize;
		this.extraInfo = extraInfo;
		this.continuable = continuable;
		this.audioIcon = audioIcon;
		this.badge1 = badge1;
		this.badge2 = badge2;
		this.badges = badges;
	}

	public final TextView preTitle;
	public final TextView title;
	public final ImageView icon;
	public final ImageView bookmarked;
	public final ImageView visited;
	public final TextView subhead;
	public final TextView secondSubhead;
	public final TextView fileSize;
	public final TextView extraInfo;
	public final TextView continuable;
	/**
	 * audioIcon is held as a TextView, not an ImageView.
	 */
	public final TextView audioIcon;
	public final ImageView badge1;
	public final ImageView badge2;
	/**
	 * The container around the badges, held apart from badge1 and badge2 so it can be handled as a
	 * whole.
	 */
	public final RelativeLayout badges;
}
