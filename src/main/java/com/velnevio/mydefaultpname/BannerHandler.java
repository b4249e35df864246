/*
 * Reacts to every message, whatever its contents, by refreshing the banners of the held activity:
 * it loads them directly when the application's config info is present, and otherwise it starts a
 * LoadConfigTask first.
 */
package com.velnevio.mydefaultpname;

import android.os.Handler;
import android.os.Message;

/** Message handler that loads banners. */
final class BannerHandler extends Handler {
    final BannerActivity activity;

    private BannerHandler(BannerActivity bannerActivity) {
        this.activity = bannerActivity;
    }

    BannerHandler(BannerActivity bannerActivity, byte unused) {
        this(bannerActivity);
    }

    public final void handleMessage(Message msg) {
        // Messages that arrive after the activity has stopped are dropped.
        if (!this.activity.stopped) {
            if (EventScribeApplication.getConfigInfo() != null) {
                this.activity.loadBanners();
            } else {
                new LoadConfigTask(this.activity).execute(new Void[0]);
            }
        }
    }
}
