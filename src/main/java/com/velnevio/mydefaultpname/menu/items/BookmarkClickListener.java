/*
 * Click handler that flips the item's bookmark and then refreshes the clicked view so it shows the
 * new state without a rebuild.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevio.apic2016.R;

/**
 * Toggles the bookmark state in real time.
 *
 */
final class BookmarkClickListener implements View.OnClickListener {

    final BookmarkMenuItem bookmarkItem;

    BookmarkClickListener(BookmarkMenuItem item) {
        bookmarkItem = item;
    }

    @Override
    public void onClick(View v) {
        // Toggling first matters: the icon and tint chosen below read the state after the flip.
        bookmarkItem.bookmarkManager.toggleBookmark();
        if (v instanceof ImageView) {
            // A bare icon view gets its drawable swapped: yellow star when now bookmarked, plain
            // star when not.
            int resId = bookmarkItem.bookmarkManager.isBookmarked()
                    ? R.drawable.menu2iconfavoriteyellow
                    : R.drawable.menu2iconfavorite;
            ((ImageView) v).setImageResource(resId);
        }
        else if (v instanceof LinearLayout) {
            // For a row layout each direct ImageView child is re-tinted through the item's
            // applyTint; other child types and other view kinds are left as they are.
            for (int x = 0; x < ((LinearLayout) v).getChildCount(); x++) {
                if (((LinearLayout) v).getChildAt(x) instanceof ImageView) {
                    bookmarkItem.applyTint((ImageView)((LinearLayout) v).getChildAt(x));
                }
            }
        }
    }
}
