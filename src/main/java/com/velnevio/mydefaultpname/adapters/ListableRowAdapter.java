/*
 * Binds any Listable to a row of the given layout. Each item is asked for its header and title
 * under headerCode and titleCode, and for its subhead, its icon with its own visibility, and
 * whether it can be bookmarked. The layout must contain list_header, list_content, list_subhead,
 * list_icon and bookmarked views, because getView looks each one up by id and casts it. Hidden
 * parts are set GONE on every bind, so recycled rows carry nothing over.
 */
package com.velnevio.mydefaultpname.adapters;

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
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.listable.Listable;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Flat list of Listable rows. The header and title codes pick what each
 * Listable shows; a row that starts a new header shows that header above it.
 */
public final class ListableRowAdapter extends ArrayAdapter {

	/**
	 * Inflated in getView for new rows; it is also given to the superclass.
	 */
	private int layoutRes;
	private int headerCode;
	private int titleCode;
	private ImageOptions imageOptions = null;
	/**
	 * Obtained once per adapter from the factory. It is package-visible so that
	 * ListableBookmarkListener can swap stars through it.
	 */
	final ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);

	public ListableRowAdapter(Context context, int layoutRes, List items, int headerCode, int titleCode,
			ImageOptions imageOptions) {
		super(context, layoutRes, items);
		this.layoutRes = layoutRes;
		this.headerCode = headerCode;
		this.titleCode = titleCode;
		this.imageOptions = imageOptions;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
		}
		Listable item = (Listable) getItem(position);

		TextView headerView = (TextView) view.findViewById(R.id.list_header);
		String header = item.getHeader(headerCode);
		// A header is shown only when this row's header under headerCode differs from the previous
		// row's. For headers X, X, Y, rows 0 and 2 get a header. An empty header never shows.
		if (StringUtils.hasText(header)
				&& (position == 0 || !header.equals(((Listable) getItem(position - 1)).getHeader(headerCode)))) {
			headerView.setText(header);
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}

		((TextView) view.findViewById(R.id.list_content)).setText(Html.fromHtml(item.getTitle(titleCode)));

		TextView subheadView = (TextView) view.findViewById(R.id.list_subhead);
		if (item.hasSubhead(titleCode)) {
			subheadView.setText(Html.fromHtml(item.getSubhead(titleCode)));
			subheadView.setVisibility(View.VISIBLE);
		} else {
			subheadView.setVisibility(View.GONE);
		}

		ImageView iconView = (ImageView) view.findViewById(R.id.list_icon);
		iconView.setImageDrawable(null);
		if (item.hasIcon()) {
			// The item supplies the visibility value itself instead of it always being VISIBLE.
			iconView.setVisibility(item.getIconVisibility());
			imageLoader.displayImageWithOptions(iconView, item.getIconURL(), imageOptions);
		} else {
			iconView.setVisibility(View.GONE);
		}

		ImageView bookmarkView = (ImageView) view.findViewById(R.id.bookmarked);
		if (item.hasBookmark()) {
			bookmarkView.setVisibility(View.VISIBLE);
			// The star reflects the item's current bookmark state, and a new listener is attached
			// on every bind so a recycled row acts on its present item.
			imageLoader.displayImage(bookmarkView, item.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
			bookmarkView.setOnClickListener(new ListableBookmarkListener(this, item));
		} else {
			bookmarkView.setVisibility(View.GONE);
		}

		return view;
	}
}
