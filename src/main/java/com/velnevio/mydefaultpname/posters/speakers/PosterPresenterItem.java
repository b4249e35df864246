/*
 * Wraps one poster presenter so it can be shown as a list row, passing name, photo and bookmark
 * state through to the presenter object and choosing bookmark style and initial from the flags
 * given to the base item.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PosterPresenterItem extends ListableItem {
	
	private PosterSpeakerItem presenter = null;

	public PosterPresenterItem(PosterSpeakerItem presenter, Conference conference, int flags) {
		super(conference, flags);
		this.presenter = presenter;
	}

	@Override
	public final int getBookmarkStyle() {		
		// Bookmark style is 4 when this flag bit is set and 8 otherwise.
		if (hasFlag(33554432)) {
			return 4;
		} else {
			return 8;
		}
	}

	@Override
	public final String getName() {
		String name = null;
		// Both branches build the same text, so the name is always "Last, First", e.g. "Smith,
		// Ann".
		if (hasFlag(1024)) {
			name = presenter.getLastName() + ", " + presenter.getFirstName();
		} else {
			name = presenter.getLastName() + ", " + presenter.getFirstName();
		}
		return name;
	}

	@Override
	public final boolean isBookmarked() {
		return presenter.isBookmarked();
	}

	@Override
	public final void toggleBookmark() {
		// Flips the bookmark by passing the opposite of the presenter's current state.
		presenter.toggleBookmark(!presenter.isBookmarked());
	}

	@Override
	public final boolean isBookmarkable() {
		return true;
	}

	@Override
	public final boolean hasImage() {
		return StringUtils.hasText(presenter.getPhotoFileName());
	}

	@Override
	public final String getImageUrl() {
		return presenter.getPhotoUrl();
	}

	@Override
	public final String getInitial() {
		String initials = null;
		// The initial is only set when flag bit 2 is on and the last name has text, e.g. "Smith"
		// gives "S"; otherwise null is returned.
		if (hasFlag(2) && StringUtils.hasText(presenter.getLastName())) {
			initials = presenter.getLastName().substring(0, 1);
		}
		return initials;
	}
}
