package com.velnevio.mydefaultpname;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final ImageDownloaderActivity activity;

    DownloadCancelListener(ImageDownloaderActivity imageDownloaderActivity) {
        this.activity = imageDownloaderActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        ImageDownloaderActivity.access$3100(this.activity);
        if (this.activity.loadTask != null) {
            this.activity.loadTask.cancel(true);
        }
    }
}
