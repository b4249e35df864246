package com.velnevio.mydefaultpname.menu;

/**
 * Anything that may be bookmarked can have this used to toggle the bookmark state.
 */
public interface BookmarkToggle {
    public boolean isBookmarked();
    public void toggleBookmark();
}
