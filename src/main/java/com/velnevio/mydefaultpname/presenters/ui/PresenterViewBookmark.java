/*
 * Adapts the bookmark menu toggle to the presenter held by a PresenterView, so reading and
 * flipping the bookmark both go through that one presenter.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import com.velnevio.mydefaultpname.menu.BookmarkToggle;

final class PresenterViewBookmark implements BookmarkToggle {

    final PresenterView view;

    PresenterViewBookmark(PresenterView presenterView) {
        super();
        this.view = presenterView;
    }

    @Override
    public final void toggleBookmark() {
        // Reads the current state first and then writes its negation, so each call flips the
        // bookmark.
        this.view.presenter.toggleBookmark(!this.view.presenter.isBookmarked());
    }

    @Override
    public final boolean isBookmarked() {
        return this.view.presenter.isBookmarked();
    }
}
