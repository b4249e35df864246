/*
 * Binds poster rows. getView reuses or inflates a poster_search_row view and wraps the poster in a
 * PosterListItem, which supplies the numbered title, the thumbnail and the bookmark state. It then
 * fills the header, title, subhead, icon and bookmark views in turn. The show flags fixed at
 * construction decide which parts appear, and a hidden part is set GONE on every bind so a
 * recycled view keeps nothing from its last row. Each star gets a PosterBookmarkListener that
 * swaps it through this adapter's imageLoader.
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
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterListItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * List of posters: numbered title, presenter, optional date and time,
 * thumbnail and bookmark star. With headers on, a row that starts a new
 * date shows the date above it.
 */
public final class ListPosterAdapter extends ArrayAdapter<PosterData> {

	/**
	 * Shared by all instances. It caches in memory and on disk and resets the view before loading,
	 * so a recycled row shows no old thumbnail while the new one loads.
	 */
	private static ImageOptions imageOptions =
			new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().resetViewBeforeLoading(true).build();

	/**
	 * The same list is handed to the ArrayAdapter superclass. getView indexes it directly,
	 * including position - 1 for the header check.
	 */
	private List<PosterData> posters = null;
	/**
	 * Package-visible so that PosterBookmarkListener can swap the star through it.
	 */
	final ImageLoader imageLoader;
	private boolean showHeaders;
	private boolean showBookmarks;
	private boolean showTimes;
	private boolean showThumbnails;
	private Conference conference = null;

	public ListPosterAdapter(Context context, List<PosterData> posters, PosterDao posterDao,
			ImageLoader imageLoader, boolean showHeaders, boolean showBookmarks, boolean showTimes,
			boolean showThumbnails, Conference conference) {
		super(context, R.layout.poster_search_row, posters);
		this.posters = posters;
		this.imageLoader = imageLoader;
		this.showHeaders = showHeaders;
		this.showBookmarks = showBookmarks;
		this.showTimes = showTimes;
		this.showThumbnails = showThumbnails;
		this.conference = conference;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.poster_search_row, parent, false);
		}
		PosterData poster = posters.get(position);
		// flag 32768 puts the poster number in front of the title
		PosterListItem item = new PosterListItem(poster, conference, 32768);

		TextView headerView = (TextView) view.findViewById(R.id.list_header);
		String date = poster.getPosterDate();
		// A header shows only on the first row of a run of equal dates. For dates A, A, B, rows 0
		// and 2 get a header and row 1 does not. A row with no date never shows one, and an
		// unsorted list shows the same date more than once.
		if (showHeaders && StringUtils.hasText(date)
				&& (position == 0 || !date.equals(posters.get(position - 1).getPosterDate()))) {
			headerView.setText(date);
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}

		((TextView) view.findViewById(R.id.list_content)).setText(Html.fromHtml(item.getDisplayTitle()));

		StringBuilder subhead = new StringBuilder();
		// The presenter appears as "Last, First", and only when the last name has text.
		if (StringUtils.hasText(poster.getPosterPresenterLastname())) {
			subhead.append(poster.getPosterPresenterLastname()).append(", ")
					.append(poster.getPosterPresenterFirstName());
		}
		if (showTimes && StringUtils.hasText(poster.getStartTime())) {
			// The <br/> is added only when a presenter line already exists, so the HTML never
			// starts with a break. Both lines together read "Last, First<br/>date start - end".
			subhead.append(subhead.length() > 0 ? "<br/>" : "").append(poster.getPosterDate()).append(" ")
					.append(poster.getStartTime()).append(" - ").append(poster.getEndTime());
		}
		TextView subheadView = (TextView) view.findViewById(R.id.list_subhead);
		if (subhead.length() > 0) {
			subheadView.setText(Html.fromHtml(subhead.toString()));
			subheadView.setVisibility(View.VISIBLE);
		} else {
			subheadView.setVisibility(View.GONE);
		}

		ImageView iconView = (ImageView) view.findViewById(R.id.list_icon);
		// Cleared first so a recycled view never keeps another poster's image, even when
		// thumbnails are off.
		iconView.setImageDrawable(null);
		if (showThumbnails && item.hasThumbnail()) {
			iconView.setVisibility(View.VISIBLE);
			imageLoader.displayImageWithOptions(iconView, item.getThumbnailUrl(), imageOptions);
		} else {
			iconView.setVisibility(View.GONE);
		}

		ImageView bookmarkView = (ImageView) view.findViewById(R.id.bookmarked);
		if (showBookmarks) {
			bookmarkView.setVisibility(View.VISIBLE);
			// The star shows the stored bookmark state each time the row binds. One drawable is
			// used for bookmarked items and the other for the rest.
			imageLoader.displayImage(bookmarkView,
					item.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
			// A new listener is made on every bind, so a recycled star acts on the poster that is
			// now in the row.
			bookmarkView.setOnClickListener(new PosterBookmarkListener(this, item));
		} else {
			bookmarkView.setVisibility(View.GONE);
		}

		return view;
	}
}
