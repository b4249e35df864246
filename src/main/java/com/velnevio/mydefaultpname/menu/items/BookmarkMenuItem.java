/*
 * Bookmark menu item whose title, icon and selected state all follow the inherited
 * bookmarkManager, and whose listener flips that state when clicked.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Toggles the bookmark state in real time.
 *
 */
public final class BookmarkMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        // Title is read from the current state on each call, so a bookmarked item shows
        // star_yellow_button and otherwise star_grey_button.
        return bookmarkManager.isBookmarked()
                ? context.getResources().getString(R.string.star_yellow_button)
                : context.getResources().getString(R.string.star_grey_button);
    }

    @Override
    public int getIconResId() {
        // Must agree with the drawables BookmarkClickListener swaps in after a toggle, or the icon
        // would change on click but not on redraw.
        return bookmarkManager.isBookmarked()
                ? R.drawable.menu2iconfavoriteyellow
                : R.drawable.menu2iconfavorite;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new BookmarkClickListener(this);
    }

    @Override
    protected boolean isSelected() {
        return bookmarkManager.isBookmarked();
    }

    /**
     * The colour comes from the application instance's resources, so no context is needed to
     * obtain the tint.
     */
    @Override
    protected int getTint() {
        Resources res = EventScribeApplication.getInstance().getResources();
        return res.getColor(R.color.yellow_es);
    }
}
