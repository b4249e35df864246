/*
 * Immutable row model for the schedule list, built through MeetingListItemBuilder. It carries
 * display text, the icon resource, the image URL, a bookmark flag, and the Presentation and
 * MeetingData behind the row.
 */
package com.velnevio.mydefaultpname.meeting;

import com.velnevio.mydefaultpname.presentations.Presentation;

public final class MeetingListItem implements Comparable<MeetingListItem> {
	private String id;
	private int iconRes;
	private String title;
	private String section;
	private String startTime;
	private String subtitle;
	private String imageUrl;
	private boolean bookmarkable;
	private Presentation presentation;
	private MeetingData meetingData;

	/**
	 * Orders rows by plain string comparison of startTime, so times sort correctly only when they
	 * share one format. For example, "09:30" comes before "10:00", but "9:30" sorts after "10:00"
	 * because '9' is greater than '1'. A null startTime on this item throws NullPointerException.
	 */
	public final int compareTo(MeetingListItem other) {
		return startTime.compareTo(other.startTime);
	}
	
	public final String getId() {
		return id;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSection() {
		return section;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final boolean isBookmarkable() {
		return bookmarkable;
	}
	
	public final Presentation getPresentation() {
		return presentation;
	}
	
	public final MeetingData getMeetingData() {
		return meetingData;
	}
	
	MeetingListItem(MeetingListItemBuilder b) {
		this.id = b.id;
		this.iconRes = b.iconRes;
		this.title = b.title;
		this.section = b.section;
		this.startTime = b.startTime;
		this.subtitle = b.subtitle;
		this.imageUrl = b.imageUrl;
		this.bookmarkable = b.bookmarkable;
		this.presentation = b.presentation;
		this.meetingData = b.meetingData;
	}

}
