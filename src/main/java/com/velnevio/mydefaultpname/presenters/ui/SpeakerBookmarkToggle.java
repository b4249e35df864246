/*
 * Bookmark menu toggle for one speaker page: it reads and flips the bookmark state of the
 * Presenter given at construction.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.presenters.Presenter;

final class SpeakerBookmarkToggle implements BookmarkToggle {

    final Presenter presenter;
    final ViewPresentationSpeakerBios$ArrayListFragment fragment;

    SpeakerBookmarkToggle(ViewPresentationSpeakerBios$ArrayListFragment fragment, Presenter presenter) {
        super();
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public final void toggleBookmark() {
        // Negates the current state before writing it back, so each call switches the bookmark on
        // or off.
        this.presenter.toggleBookmark(!this.presenter.isBookmarked());
    }

    @Override
    public final boolean isBookmarked() {
        return this.presenter.isBookmarked();
    }
}
