package com.velnevio.mydefaultpname.home;

/**
 * A runnable that removes all the views and adds them back in.
 */
final class HomeRecyclerResetTask implements Runnable {

    final HomeRecyclerActivity activity;

    HomeRecyclerResetTask(HomeRecyclerActivity act) {
        super();
        activity = act;
    }

    public final void run() {
        activity.tileWall.removeAllViews();
        activity.populateTileWall();
    }
}
