/*
 * Holds a row's icon and label views so EventInfoAdapter can refill recycled rows without looking
 * them up again.
 */
package com.velnevio.mydefaultpname;

import android.widget.ImageView;
import android.widget.TextView;

final class EventInfoViewHolder {
	public ImageView iconView;
	public TextView labelView;
	final EventInfoAdapter adapter;

	EventInfoViewHolder(EventInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
