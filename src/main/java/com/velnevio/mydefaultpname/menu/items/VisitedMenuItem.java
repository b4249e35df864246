/*
 * Visited menu item whose title, icon and selected state all follow the inherited visitedTracker,
 * with a listener that flips that state when clicked.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Toggles the visited state in real time.
 *
 */
public final class VisitedMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        // Active state shows the toggle_visited_off string and inactive the toggle_visited_on one,
        // both read fresh on each call.
        return visitedTracker.isActive()
                ? context.getResources().getString(R.string.toggle_visited_off)
                : context.getResources().getString(R.string.toggle_visited_on);
    }

    @Override
    public int getIconResId() {
        // Must match the drawables VisitedClickListener swaps in, or the icon would differ between
        // a click and the next redraw.
        return visitedTracker.isActive()
                ? R.drawable.menu2iconvisitedgreen
                : R.drawable.menu2iconvisited;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new VisitedClickListener(this);
    }

    @Override
    protected boolean isSelected() {
        return visitedTracker.isActive();
    }

    @Override
    protected int getTint() {
        // The colour is read from the application instance's resources, so no context is needed to
        // obtain the tint.
        Resources res = EventScribeApplication.getInstance().getResources();
        return res.getColor(R.color.visited_tint);
    }
}
