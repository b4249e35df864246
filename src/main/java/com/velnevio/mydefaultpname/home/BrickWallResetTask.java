package com.velnevio.mydefaultpname.home;

/**
 * A runnable that removes all the views and adds them back in.
 *
 */
final class BrickWallResetTask implements Runnable {

    final BrickWallActivity activity;

    BrickWallResetTask(BrickWallActivity act) {
        super();
        activity = act;
    }

    public final void run() {
        activity.brickwall.removeAllViews();
        activity.populateBrickWall();
    }
}
