/*
 * Binds each list row to an inflated layout. For every position, the key provider turns the raw
 * item into a ListItem, and the row's title, subhead, icon and bookmark star are filled from it.
 * Recycled views are reused, so every view that one row might change is set again for each row.
 * The header part of the layout is always hidden.
 */
package com.velnevio.mydefaultpname.listable;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;

import java.util.List;

/**
 * List adapter of the "listable" rows: each item is turned into a {@link ListItem}
 * by the key provider (the list factory) and shown with its title, subhead, icon
 * and bookmark.
 *
 * @param <T> item type
 */
public class ESListableAdapter<T> extends ArrayAdapter<T> {

	private final int layoutRes;
	/**
	 * Gives each row's ListItem; the same provider supplies section keys, so a list factory serves
	 * both uses.
	 */
	private final SectionKeyProvider<T> itemProvider;
	/**
	 * Package-private so ListItemBookmarkListener can redraw the star through the same loader.
	 */
	final ImageLoader imageLoader;
	private final ImageOptions imageOptions;

	public ESListableAdapter(Context context, int layoutRes, List<T> items, SectionKeyProvider<T> itemProvider,
			ImageLoader imageLoader, ImageOptions imageOptions) {
		super(context, layoutRes, items);
		this.layoutRes = layoutRes;
		this.itemProvider = itemProvider;
		this.imageLoader = imageLoader;
		this.imageOptions = imageOptions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A new row is inflated only when there is no recycled view; parent is passed only for
			// its layout parameters, not attached.
			view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
		}
		ListItem item = itemProvider.getSectionKey(getItem(position));

		String title = item.getTitle();
		String subhead = item.getSubhead();
		if (item instanceof ListableItem && ((ListableItem) item).isScoreVisible()) {
			// leaderboard rows: the rank before the name, the score before its label
			title = ((ListableItem) item).formatRank(position + 1) + ". " + title;
			subhead = ((ListableItem) item).getScore() + " " + subhead;
		}

		view.findViewById(R.id.list_header).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.list_content)).setText(Html.fromHtml(title));

		TextView subheadView = (TextView) view.findViewById(R.id.list_subhead);
		// Visibility follows item.hasSubhead(), not the subhead text built above for score rows.
		if (item.hasSubhead()) {
			subheadView.setText(Html.fromHtml(subhead));
			subheadView.setVisibility(View.VISIBLE);
		} else {
			subheadView.setVisibility(View.GONE);
		}

		ImageView iconView = (ImageView) view.findViewById(R.id.list_icon);
		// Cleared first, so a recycled row never briefly shows the previous row's icon while the
		// new one loads.
		iconView.setImageDrawable(null);
		if (item.hasIcon()) {
			iconView.setVisibility(item.getIconVisibility());
			imageLoader.displayImageWithOptions(iconView, item.getIconUrl(), imageOptions);
		} else {
			iconView.setVisibility(View.GONE);
		}

		ImageView bookmarkView = (ImageView) view.findViewById(R.id.bookmarked);
		if (item.isBookmarkable()) {
			bookmarkView.setVisibility(View.VISIBLE);
			imageLoader.displayImage(bookmarkView,
					item.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
			bookmarkView.setOnClickListener(new ListItemBookmarkListener(this, item));
		} else {
			bookmarkView.setVisibility(View.GONE);
			// The listener is removed as well, so a recycled row that is not bookmarkable cannot
			// toggle the previous row's item.
			bookmarkView.setOnClickListener(null);
		}
		return view;
	}
}
