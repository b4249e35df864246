/*
 * Holds the four child views of one inflated app-user row, so AppUserAdapter can rebind a recycled
 * row without repeating findViewById.
 */
package com.velnevio.mydefaultpname.appusers;

import android.widget.ImageView;
import android.widget.TextView;

final class AppUserViewHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView subheadView;
	public ImageView bookmarkView;
}
