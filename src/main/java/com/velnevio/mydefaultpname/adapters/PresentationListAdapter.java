/*
 * Binds presentation rows. getView reuses or inflates the layout, then fills the date header, the
 * numbered title, a subhead of session, date and time lines, a thumbnail and a bookmark star.
 * Flags fixed at construction choose which parts show. The title format comes from
 * PresentationTitleNumberDisplay and the session line from SessionTitleTemplate.
 * presentationManager, imageLoader and conference are package-visible because
 * PresentationBookmarkListener uses them to save a toggled bookmark and queue its sync.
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
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.velnevio.mydefaultpname.presentations.PresentationTitleNumberDisplay;
import com.velnevio.mydefaultpname.sessions.SessionTitleTemplate;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * List of presentations (e.g. a speaker's): numbered title, session, date and
 * time, thumbnail and bookmark star. With headers on, a row that starts a new
 * date shows the date above it.
 */
public final class PresentationListAdapter extends ArrayAdapter<Presentation> {

	private int layoutRes;
	/**
	 * getView indexes this for both the current and the previous row; the same list backs the
	 * superclass.
	 */
	private PresentationList presentations = null;
	final PresentationDao presentationManager;
	final ImageLoader imageLoader;
	private boolean showHeaders;
	private boolean showBookmarks;
	private boolean showDates;
	private boolean showTimes;
	private PresentationTitleNumberDisplay titleDisplay = null;
	final Conference conference;
	private ImageOptions imageOptions = null;
	private SessionTitleTemplate sessionTitle = null;

	public PresentationListAdapter(Context context, int layoutRes, PresentationList presentations,
			PresentationDao presentationManager, ImageLoader imageLoader, boolean showHeaders,
			boolean showBookmarks, boolean showDates, boolean showTimes,
			PresentationTitleNumberDisplay titleDisplay, Conference conference, ImageOptions imageOptions,
			SessionTitleTemplate sessionTitle) {
		super(context, layoutRes, presentations);
		this.layoutRes = layoutRes;
		this.presentations = presentations;
		this.presentationManager = presentationManager;
		this.imageLoader = imageLoader;
		this.showHeaders = showHeaders;
		this.showBookmarks = showBookmarks;
		this.showDates = showDates;
		this.showTimes = showTimes;
		this.titleDisplay = titleDisplay;
		this.conference = conference;
		this.imageOptions = imageOptions;
		this.sessionTitle = sessionTitle;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
		}
		Presentation presentation = presentations.get(position);

		TextView headerView = (TextView) view.findViewById(R.id.list_header);
		String date = presentation.getDisplayDate();
		// A header starts each run of equal display dates whenever headers are on. For dates A, A,
		// B, rows 0 and 2 get a header.
		if (showHeaders && (position == 0 || !date.equals(presentations.get(position - 1).getDisplayDate()))) {
			headerView.setText(date);
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}

		((TextView) view.findViewById(R.id.list_content)).setText(Html.fromHtml(
				titleDisplay.getDisplayedTitle(presentation.getNumber(), presentation.getTitle())));

		StringBuilder subhead = new StringBuilder();
		if (StringUtils.hasText(presentation.getSessionName())) {
			// The session line comes first, filled through the template from the session number
			// and name. It is skipped when the session name is empty.
			subhead.append(sessionTitle.fill(presentation.getPresentationData().getSessionNumber(),
					presentation.getSessionName()));
		}
		if (showDates && StringUtils.hasText(date)) {
			// Each later line gets a <br/> prefix only if something comes before it, so with no
			// session the subhead starts at the date. A session, a date and a time give three
			// lines.
			subhead.append(subhead.length() > 0 ? "<br/>" : "").append(date);
		}
		// Times are added only when showTimes is on and the presentation itself reports that its
		// time should display.
		if (showTimes && presentation.timeDisplay()) {
			subhead.append(subhead.length() > 0 ? "<br/>" : "")
					.append(presentation.getStartTime()).append(" - ").append(presentation.getEndTime());
		}
		TextView subheadView = (TextView) view.findViewById(R.id.list_subhead);
		if (subhead.length() > 0) {
			subheadView.setText(Html.fromHtml(subhead.toString()));
			subheadView.setVisibility(View.VISIBLE);
		} else {
			subheadView.setVisibility(View.GONE);
		}

		ImageView iconView = (ImageView) view.findViewById(R.id.list_icon);
		// Cleared first so a recycled row never shows a previous presentation's thumbnail while
		// the new one loads.
		iconView.setImageDrawable(null);
		// bmpExists decides whether there is a thumbnail; the imageOptions given to the
		// constructor control how it is cached.
		if (presentation.bmpExists()) {
			iconView.setVisibility(View.VISIBLE);
			imageLoader.displayImageWithOptions(iconView, presentation.getThumbnailURL(), imageOptions);
		} else {
			iconView.setVisibility(View.GONE);
		}

		ImageView bookmarkView = (ImageView) view.findViewById(R.id.bookmarked);
		if (showBookmarks) {
			bookmarkView.setVisibility(View.VISIBLE);
			imageLoader.displayImage(bookmarkView,
					presentation.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
			// A new listener is made on every bind, so a recycled star acts on the presentation
			// now in the row.
			bookmarkView.setOnClickListener(new PresentationBookmarkListener(this, presentation));
		} else {
			bookmarkView.setVisibility(View.GONE);
		}

		return view;
	}
}
