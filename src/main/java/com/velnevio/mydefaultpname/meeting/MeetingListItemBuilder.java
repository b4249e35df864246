/*
 * Fluent builder for MeetingListItem. Each setter stores one value and returns the builder so
 * calls can be chained, and build passes the builder to the item's constructor. Fields that are
 * never set stay null, zero or false.
 */
package com.velnevio.mydefaultpname.meeting;

import com.velnevio.mydefaultpname.presentations.Presentation;

public final class MeetingListItemBuilder {
	String id;
	int iconRes;
	String title;
	String section;
	String startTime;
	String subtitle;
	String imageUrl;
	boolean bookmarkable;
	Presentation presentation;
	MeetingData meetingData;

	public final MeetingListItemBuilder setId(String s) {
		this.id = s;
		return this;
	}

	public final MeetingListItemBuilder setMeetingData(MeetingData md) {
		this.meetingData = md;
		return this;
	}

	public final MeetingListItemBuilder setPresentation(Presentation p) {
		this.presentation = p;
		return this;
	}
	
	public final MeetingListItemBuilder setIconRes(int iconRes) {
		this.iconRes = iconRes;
		return this;
	}

	public final MeetingListItemBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final MeetingListItemBuilder setSection(String section) {
		this.section = section;
		return this;
	}
	
	public final MeetingListItemBuilder setStartTime(String time) {
		this.startTime = time;
		return this;
	}

	public final MeetingListItemBuilder setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public final MeetingListItemBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	/**
	 * Takes no argument and only sets the flag to true. An item is non-bookmarkable only if this
	 * is never called on its builder.
	 */
	public final MeetingListItemBuilder setBookmarkable() {
		this.bookmarkable = true;
		return this;
	}
	
	/**
	 * The item copies the field values at this moment, so later setter calls affect only later
	 * builds.
	 */
	public final MeetingListItem build() {
		return new MeetingListItem(this);
	}

}
