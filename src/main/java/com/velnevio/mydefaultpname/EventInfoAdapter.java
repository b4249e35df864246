/*
 * List adapter that shows each EventInfoItem as a row with its page label and an icon. A row's
 * views are looked up once and kept in an EventInfoViewHolder stored as the view's tag, so
 * recycled rows skip the lookups. Icons go through the activity's image loader.
 */
package com.velnevio.mydefaultpname;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;

import java.util.ArrayList;
import java.util.List;

final class EventInfoAdapter extends BaseAdapter {
	final EventInfoActivity activity;
	ArrayList<EventInfoItem> items;
	String imageUriPrefix = "drawable://";

	public EventInfoAdapter(EventInfoActivity activity, List newItems) {
		this.activity = activity;
		// The list must really be an ArrayList or the cast fails; the same list object is kept, so
		// later changes to it show up in the adapter.
		items = (ArrayList<EventInfoItem>) newItems; 
	}
	 
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list order stays the
		// same.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// START of convertView recycling implementation
		EventInfoViewHolder holder; 
		
		// if no view to recycle, inflate a new one
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.more_info_row, parent, false);
			
			holder = new EventInfoViewHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.list_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.list_icon);
			convertView.setTag(holder);
		}
		// if view to recycle, retrieve it
		else {
			holder = (EventInfoViewHolder) convertView.getTag();
		}
		// END of convertView recycling implementation

		holder.labelView.setText(items.get(position).page.getLabel());
		
		// The icon is reloaded on every bind, including for recycled rows, so a reused row never
		// keeps the previous item's icon.
		activity.imageLoader.displayImage(holder.iconView, imageUriPrefix + items.get(position).iconRes);

		return convertView;
	}
}
