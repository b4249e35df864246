/*
 * Handles cancellation of the download screen's loading dialog by hiding the dialog and cancelling
 * the activity's load task, if one exists.
 */
package com.velnevio.mydefaultpname;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final ImageDownloaderActivity activity;

    DownloadCancelListener(ImageDownloaderActivity imageDownloaderActivity) {
        this.activity = imageDownloaderActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        this.activity.dismissLoadingDialog();
        if (this.activity.loadTask != null) {
            // Passing true lets the task's worker thread be interrupted if it is already running.
            this.activity.loadTask.cancel(true);
        }
    }
}
