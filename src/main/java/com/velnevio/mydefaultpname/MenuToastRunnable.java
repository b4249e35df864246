package com.velnevio.mydefaultpname;

import android.widget.Toast;

/** Shows a toast that the event information is still being downloaded. */
final class MenuToastRunnable implements Runnable {
    final MenuActivity activity;

    MenuToastRunnable(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    public final void run() {
        Toast.makeText(this.activity, "Event Information is still being downloaded.  Please be patient.", 1).show();
    }
}
