/*
 * Scrolls the brick wall activity's scroll view to a saved x/y position when run, so it can be
 * posted for later execution.
 */
package com.velnevio.mydefaultpname.home;

/**
 * A runnable that scrolls to a position
 *
 */
final class BrickWallScrollTask implements Runnable {

    final BrickWallActivity activity;
    final int[] position;

    BrickWallScrollTask(BrickWallActivity act, int[] position) {
        super();
        activity = act;
        this.position = position;
    }

    public final void run() {
        // Reads scrollView only when run; position must hold at least two entries, x first.
        activity.scrollView.scrollTo(position[0], position[1]);
    }
}
