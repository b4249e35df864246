/*
 * Binds a list of MessageData to list rows built from message_list_row. getView inflates a row
 * only once, caches its four child views in a MessageViewHolder stored as the row's tag, and takes
 * them back from that tag when the row is reused. Each bind sets the bookmark icon through the
 * ImageLoader, attaches a new MessageBookmarkListener that uses this adapter's imageLoader and
 * messageDao, formats the send time and shows or hides the unread marker. getItem, getCount and
 * getView all read the list passed to the constructor rather than ArrayAdapter's own storage.
 */
package com.velnevio.mydefaultpname.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MessageAdapter extends ArrayAdapter {

	List<MessageData> messages = null;
	ImageLoader imageLoader = null;
	SimpleDateFormat dateFormat = null;
	MessageDao messageDao = null;

	@Override
	public final Object getItem(int position) {
		return (MessageData) messages.get(position);
	}

	LayoutInflater inflater;
	int rowLayoutId = R.layout.message_list_row;

	public MessageAdapter(Context context, List<MessageData> messages, 
			MessageDao inMessageDao, ImageLoader imageLoader) {
		// ArrayAdapter gets no list here, so its own storage stays empty; the overridden getCount
		// and getItem keep the list view in step with messages instead.
		super(context, R.layout.message_list_row);
		this.imageLoader = imageLoader;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.messages = messages;
		this.messageDao = inMessageDao;
		// Full weekday and month names, two-digit day, and 12-hour time with an AM/PM marker, in
		// the default locale.
		this.dateFormat = new SimpleDateFormat("EEEE, MMMM dd - h:mm a");
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageData message = messages.get(position);
		TextView unreadView;
		TextView contentView;
		TextView subheadView;
		ImageView bookmarkView;
		
		// Only a newly inflated row pays for findViewById; a reused row must carry the holder tag
		// set in this branch.
		if (convertView == null) {
			convertView = inflater.inflate(rowLayoutId, parent, false);

			unreadView = (TextView) convertView.findViewById(R.id.unreadIndicator);
			contentView = (TextView) convertView.findViewById(R.id.list_content);
			subheadView = (TextView) convertView.findViewById(R.id.list_subhead);
			bookmarkView = (ImageView) convertView.findViewById(R.id.bookmarked);

			MessageViewHolder holder = new MessageViewHolder(contentView, subheadView, unreadView, bookmarkView);
			convertView.setTag(holder);
		} else {
			MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
			unreadView = holder.unreadView;
			contentView = holder.contentView;
			subheadView = holder.subheadView;
			bookmarkView = holder.bookmarkView;
		}

		// The two drawable URIs are the bookmarked and the not-bookmarked icons, the same pair
		// MessageBookmarkListener and MessageView swap between.
		if (StringUtils.isYes(message.getBookmarked())) {
			imageLoader.displayImage(bookmarkView, "drawable://2130837712");
		} else {
			imageLoader.displayImage(bookmarkView, "drawable://2130837711");
		}
		
		// A new listener is made on every bind so that a recycled row's icon acts on the message
		// it shows now, not on the message it showed before.
		View.OnClickListener bookmarkListener = new MessageBookmarkListener(this, message);

		bookmarkView.setOnClickListener(bookmarkListener);
		contentView.setText(message.getTitle());
		// Appending "000" turns the stored seconds string into milliseconds, e.g. "120" becomes
		// 120000; a value that is not all digits makes Long.valueOf throw NumberFormatException.
		subheadView.setText(dateFormat.format(new Date(Long
				.valueOf(message.getSentUnixTimeStamp() + "000"))));

		// INVISIBLE rather than GONE keeps the marker's space, so the row text lines up the same
		// way for read and unread rows.
		if (StringUtils.isYes(message.getViewed())) {
			unreadView.setVisibility(View.INVISIBLE);
		} else {
			unreadView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}
}
