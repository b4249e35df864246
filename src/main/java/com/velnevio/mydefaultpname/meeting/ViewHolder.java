/*
 * Caches a row's four child views in its tag, so recycled rows skip findViewById.
 */
package com.velnevio.mydefaultpname.meeting;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView iconView;
	public ImageView bookmarkView;
	public TextView subheadView;
	public TextView contentView;
}
