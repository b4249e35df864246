package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class WhoListItem extends ListableItem {
	
	/** The who data represented as a list item. */
	private WhoData who = null;

	/**
	 * Instantiates a new who list item from data, conference, and display flags.
	 *
	 * @param whoData the who data
	 * @param conference the conference
	 * @param flags a set of display flags
	 * 
	 * @see ListableItem for the flags used.
	 */
	public WhoListItem(final WhoData whoData, final Conference conference, final int flags) {
		super(conference, flags);
		this.who = whoData;
	}

	@Override
	public String getTitle() {
		// The title is the last name first, to match the sections built from the last name.
		return who.getWhoLN() + ", " + who.getWhoFN();
	}

	@Override
	public String getSection() {
		// The section is the first letter of the last name. Items with no last name get a null
		// section.
		return StringUtils.hasText(who.getWhoLN()) ? who.getWhoLN().substring(0, 1) : null;
	}

	@Override
	public int getSpanSize() {
		// The span is 4 columns when that flag is set, otherwise 8.
		return hasFlag(33554432) ? 4 : 8;
	}

	@Override
	public String getPhotoUrl() {
		// This base must match the one in WhoPhotoDownloader, so the list asks for the images that
		// were downloaded.
		return "http://media.example/uploads/photos/" + who.getWhoPhoto();
	}

	@Override
	public boolean hasPhoto() {
		return StringUtils.hasText(who.getWhoPhoto());
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public boolean isBookmarked() {
		return who.isBookmarked();
	}

	@Override
	public void toggleBookmark() {
		new WhoBookmarkToggler(who, this.conference).toggleBookmark();
	}
}
