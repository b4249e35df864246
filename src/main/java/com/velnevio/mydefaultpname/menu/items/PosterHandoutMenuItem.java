/*
 * Menu entry for a poster's handout, with a title, an icon and a PosterHandoutClickListener.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class PosterHandoutMenuItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.poster_handout);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconposterhandout;
    }

    @Override public View.OnClickListener createClickListener() {
        return new PosterHandoutClickListener(this);
    }

    /**
     * Locked whenever the poster has no handout. The listener tests the same hasHandout condition,
     * so clicking a locked item takes the EventBus message path.
     */
    @Override protected boolean isLocked() {
        return !poster.hasHandout();
    }

}
