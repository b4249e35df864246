/*
 * Fetches the URL list for ImageDownloaderActivity off the UI thread: onPreExecute shows the
 * loading dialog and registers the network receiver, doInBackground reads the list for the
 * intent's downloadOption, and onPostExecute starts the downloads unless the task was cancelled.
 */
package com.velnevio.mydefaultpname;

import android.os.AsyncTask;

import java.sql.SQLException;
import java.util.List;

/** Task that loads the list of images to be downloaded. */
final class LoadImagesTask extends AsyncTask<Object, Void, Object> {
    final ImageDownloaderActivity activity;

    private LoadImagesTask(ImageDownloaderActivity imageDownloaderActivity) {
        this.activity = imageDownloaderActivity;
    }

    LoadImagesTask(ImageDownloaderActivity imageDownloaderActivity, byte unused) {
        this(imageDownloaderActivity);
    }

    protected final void onPreExecute() {
        this.activity.showLoadingDialog();
        this.activity.registerNetworkReceiver();
    }

    protected final Object doInBackground(Object... params) {
        return loadImages();
    }

    private List<String> loadImages() {
        try {
            // The downloadOption extra defaults to 1 when absent, and the list is stored on the
            // activity as well as returned.
            this.activity.imageUrls = this.activity.loadImageUrls(this.activity.getIntent().getIntExtra("downloadOption", 1));
            return this.activity.imageUrls;
        } catch (SQLException e) {
            this.activity.onDatabaseError();
            // On a database error, the imageUrls value stored earlier is returned unchanged.
            return this.activity.imageUrls;
        }
    }

    protected final void onPostExecute(Object result) {
        if (!isCancelled()) {
            this.activity.startDownloads();
        }
    }
}
