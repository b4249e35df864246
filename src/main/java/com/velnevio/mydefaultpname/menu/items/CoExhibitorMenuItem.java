/*
 * Co-exhibitor menu item using the home drawable as its icon, with a listener that opens the
 * booth's co-exhibitors.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Opens the co-exhibitors of the booth.
 *
 */
public final class CoExhibitorMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.co_exhibitor);
    }

    @Override
    public int getIconResId() {
        return R.drawable.home;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new CoExhibitorClickListener(this);
    }

    @Override
    protected boolean isEnabled() {
        // Computed from the booth on every call rather than cached, so it tracks the booth's
        // current co-exhibitor data.
        return !booth.hasCoExhibitors();
    }
}
