/*
 * Applies a saved scroll position to GrabBagActivity's scroll view when posted.
 */
package com.velnevio.mydefaultpname.grabbag;

final class ScrollRestoreRunnable implements Runnable {
    final GrabBagActivity activity;
    final int[] scrollPosition;

    ScrollRestoreRunnable(GrabBagActivity activity2, int[] coord) {
        this.activity = activity2;
        this.scrollPosition = coord;
    }

    @Override
    public final void run() {
        // Index 0 is x and index 1 is y, as saved by onSaveInstanceState.
        activity.scrollView.scrollTo(this.scrollPosition[0], this.scrollPosition[1]);
    }
}
