/*
 * Reloads a GrabBagActivity's grid on the UI thread when a GrabBagWidgetEvent names the widget
 * that activity shows.
 */
package com.velnevio.mydefaultpname.grabbag;

import com.velnevio.mydefaultpname.grabbag.events.GrabBagWidgetEvent;

final class GrabBagRefreshRunnable implements Runnable {
    final GrabBagActivity activity;
    final GrabBagWidgetEvent event;

    GrabBagRefreshRunnable(GrabBagActivity activity2, GrabBagWidgetEvent event2) {
        this.activity = activity2;
        this.event = event2;
    }

    @Override
    public final void run() {
        if (event.getWidgetId().equals(activity.grabBagWidgetId)) {
            // Cleared first so the reloaded grid is laid out into an empty table.
            activity.tiledWall.removeAllViews();
            activity.loadGrid(event.getWidgetId());
        }
    }
}
