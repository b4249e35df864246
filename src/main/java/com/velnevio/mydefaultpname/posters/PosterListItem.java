/*
 * Adapts one poster to the list-row contract. The flags given to the constructor choose the title
 * form, the section subtitle, and whether the row is selectable, downloadable or numbered. The
 * poster supplies the text, thumbnail and file size. Toggling a bookmark writes through to the
 * poster table and queues a sync record. The label buffer and colour span are fields reused on
 * every getLabel call, so that method rebuilds the text from scratch each time.
 */
package com.velnevio.mydefaultpname.posters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PosterListItem extends ListableItem {
	private SpannableStringBuilder hasAudioText =
			new SpannableStringBuilder(" (has audio)");
	/**
	 * Reused buffer for getLabel; its length is reset to zero at the start of every call.
	 */
	private StringBuilder textBuilder = new StringBuilder(10);
	private ForegroundColorSpan hasAudioSpan =
			new ForegroundColorSpan(
					EventScribeApplication.getInstance().getResources()
							.getColor(R.color.has_audio_color));

	private PosterData poster = null;

	public PosterListItem(PosterData p, Conference conference, int flags) {
		super(conference, flags);
		poster = p;
	}

	@Override
	public final String getDisplayTitle() {
		// Flag 32768 is checked before 2048; with 32768 set but no poster number the plain title
		// is returned, and a number "12" gives "(12) Title".
		if (hasFlag(32768)) {
			if (StringUtils.hasText(poster.getPosterNumber())) {
				return "(" + poster.getPosterNumber() + ") "
						+ poster.getPosterTitle();
			}
		} else if (hasFlag(2048)) {
			return poster.getPosterPresenterLastname()
					+ ", "
					+ poster.getPosterPresenterFirstName();
		}
		return poster.getPosterTitle();
	}

	@Override
	public final String getSubtitle() {
		String subtitle = null;
		// Only the first flag that matches, in this order, picks the subtitle; with none of them
		// set the result is null.
		if (hasFlag(16)) {
			if (StringUtils.hasText(poster.getPosterPresenterLastname())) {
				subtitle = poster.getPosterPresenterLastname().substring(0, 1);
			}
		} else if (hasFlag(2)) {
			subtitle = poster.getPosterDate() + " " + poster.getStartTime();
		} else if (hasFlag(4)) {
			// Groups by the upper-cased first letter of the sort title; any character outside A to
			// Z, such as the digit in "3D Imaging", is grouped under "@".
			subtitle = poster.getPosterTitleSorting().substring(0, 1)
					.toUpperCase();
			if (subtitle.charAt(0) > 'Z' || subtitle.charAt(0) < 'A') {
				subtitle = "@";
			}
		} else if (hasFlag(8)) {
			subtitle = poster.getPosterTrack();
		} else if (hasFlag(32)) {
			// no start or end time set
			subtitle = poster.getStartTime() + " - " + poster.getEndTime();
			// When both times are empty strings the joined value is just " - ", and such posters
			// are grouped under "@".
			if (" - ".equals(subtitle)) {
				subtitle = "@";
			}
		}
		return subtitle;
	}

	@Override
	public final int getThumbnailVisibility() {
		return poster.bmpExists() ? View.VISIBLE : View.GONE;
	}

	@Override
	public final String getThumbnailUrl() {
		return poster.getThumbnailURL(EventScribeApplication.getInstance()
				.getResources().getString(R.string.thumbnail_poster_size));
	}

	@Override
	public final boolean hasThumbnail() {
		return poster.bmpExists();
	}

	@Override
	public final boolean isBookmarked() {
		return StringUtils.isYes(poster.getBookmarked());
	}

	@Override
	public final boolean isSelectable() {
		// Rows are selectable unless flag 536870912 is set.
		return !hasFlag(536870912);
	}

	@Override
	public final void toggleBookmark() {
		// Sets the opposite of the current state explicitly, then saves the poster and queues a
		// "PosterData" sync record for the conference account.
		if (StringUtils.isYes(poster.getBookmarked())) {
			poster.toggleBookmark(conference.getAccount(), false);
		} else {
			poster.toggleBookmark(conference.getAccount(), true);
		}
		PosterDao posterDao = 
				new PosterDao(EventScribeApplication.getInstance());
		posterDao.update2(poster);
		
		// after updating poster then update sync data
		SyncDataDao syncDao =
				new SyncDataDao(
						EventScribeApplication.getInstance(), conference);
		SyncData syncData = new SyncData();
		syncData.setDataId(poster.getPosterID());
		syncData.setDataType("PosterData");
		syncData.setPostData(poster.getSyncPostData(conference.getAccount()));
		syncDao.addData(syncData);
		syncDao.close();
	}

	@Override
	public final String getFileSizeText() {
		return Formatter.formatFileSize(
				EventScribeApplication.getInstance(), poster.getFilesize());
	}

	@Override
	public final boolean isDownloadable() {
		return hasFlag(268435456);
	}

	@Override
	public final boolean deleteDownloads() {
		// Deletes only the downloads for the poster quality chosen on the conference account.
		return poster.deleteDownloads(conference.getConfig(),
				conference.getAccount().getPosterQuality());
	}

	@Override
	public final boolean isNumbered() {
		// A row counts as numbered only when flag 134217728 is set and there is a number or an
		// audio note to show.
		return hasFlag(134217728)
				&& (StringUtils.hasText(poster.getNumber()) || poster
						.hasAudio());
	}

	@Override
	public final CharSequence getLabel() {
		hasAudioText.clearSpans();
		textBuilder.setLength(0);

		if (StringUtils.hasText(poster.getNumber())) {
			textBuilder.append(poster.getNumber());
		}

		if (poster.hasAudio()) {
			textBuilder.append(" (has audio)");
		}

		Spannable spannable = new SpannableString(textBuilder.toString());

		if (poster.hasAudio()) {
			// The suffix " (has audio)" is 12 characters long, so the span covers exactly that
			// suffix; number "P7" gives "P7 (has audio)" with the colour on characters 2 to 14.
			spannable.setSpan(hasAudioSpan, textBuilder.length() - 12,
					textBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}

		return spannable;
	}
}
