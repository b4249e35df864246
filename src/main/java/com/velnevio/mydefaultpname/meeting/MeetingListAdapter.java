/*
 * Renders one schedule row per MeetingListItem and reuses recycled row views through a ViewHolder
 * tag. getView inflates the layout only when no view is passed in, then fills the title, an
 * optional subtitle, an optional image and the bookmark icon. Counts and lookups read the list
 * given to the constructor directly.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class MeetingListAdapter extends ArrayAdapter {
	/**
	 * Shared by all adapters. resetViewBeforeLoading clears a recycled ImageView before the new
	 * image arrives, so a previous row's picture is not shown.
	 */
	protected static ImageOptions imageOptions = 
			new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().resetViewBeforeLoading(true).build();
	
	private List<MeetingListItem> items = null;
	private int layoutRes = R.layout.my_schedule_listable_row;
	final ImageLoader imageLoader;
	final PresentationDao presentationManager;
	final Conference conference;

	public MeetingListAdapter(Context context, List<MeetingListItem> items, ImageLoader imageLoader, PresentationDao presentationManager, Conference conference) {
		super(context, R.layout.my_schedule_listable_row, items);
		this.items = items;
		this.imageLoader = imageLoader;
		this.presentationManager = presentationManager;
		this.conference = conference;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		TextView contentView;
		TextView subheadView;
		ImageView iconView;
		ImageView bookmarkView;
		
		// This is called to display the visible rows.

		if ((convertView == null)) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(layoutRes, parent, false);

			contentView = (TextView) view.findViewById(R.id.list_content);
			subheadView = (TextView) view.findViewById(R.id.list_subhead);
			iconView = (ImageView) view.findViewById(R.id.list_icon);
			bookmarkView = (ImageView) view.findViewById(R.id.bookmarked);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.contentView = contentView;
			viewHolder.subheadView = subheadView;
			viewHolder.iconView = iconView;
			viewHolder.bookmarkView = bookmarkView;
			view.setTag(viewHolder);
		} else {
			// This was for a previous row, reuse it.
			view = convertView;
			// Every view this adapter creates gets its ViewHolder tag when inflated, so this cast
			// holds for those views.
			ViewHolder wrapper = (ViewHolder) convertView.getTag();
			contentView = wrapper.contentView;
			subheadView = wrapper.subheadView;
			bookmarkView = wrapper.bookmarkView;
			iconView = wrapper.iconView;
		}
		
		MeetingListItem item = items.get(position);

		// Title and subtitle are parsed as HTML, so any markup in them is rendered rather than
		// shown as text.
		contentView.setText(Html.fromHtml(item.getTitle()));
		
		if (StringUtils.hasText(item.getSubtitle())) {
			subheadView.setText(Html.fromHtml(item.getSubtitle()));
			subheadView.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE collapses the space when there is no subtitle.
			subheadView.setVisibility(View.GONE);
		}

		// Clears the image left over from the row this view showed last.
		iconView.setImageDrawable(null);
		if (StringUtils.hasText(item.getImageUrl())) {			
			iconView.setVisibility(View.VISIBLE);
			imageLoader.displayImageWithOptions(iconView, item.getImageUrl(), imageOptions);
		} else {
			iconView.setVisibility(View.GONE);
		}
		
		imageLoader.displayImage(bookmarkView, "drawable://" + item.getIconRes());		
		if (item.isBookmarkable()) {
			bookmarkView.setOnClickListener(new BookmarkClickListener(this, item.getPresentation()));
		} else {
			// A recycled view may still carry a listener from a bookmarkable row, so the listener
			// is removed here.
			bookmarkView.setOnClickListener(null);
		}
		
		return view;
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int pos) {
		return items.get(pos);
	}

	/**
	 * Every row uses the same layout, so any recycled view fits any position.
	 */
	public final int getViewTypeCount() {
		return 1;
	}

}
