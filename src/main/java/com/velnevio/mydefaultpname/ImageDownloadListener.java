/*
 * Tracks the batch downloads of ImageDownloaderActivity through a counter shared on the activity.
 * Each success shows the image in the preview and updates the progress text, and each failure
 * removes the cached file. Both add one to downloadedCount, so the activity finishes once
 * successes plus failures reach totalImages.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;

/** Listener that tracks the progress of the image downloads. */
final class ImageDownloadListener implements ImageLoadingListener {
    final ImageDownloaderActivity activity;
    /**
     * Number of images in the batch; the batch counts as done when the shared counter equals this
     * value exactly.
     */
    final int totalImages;
    
    ImageDownloadListener(ImageDownloaderActivity imageDownloaderActivity, int i) {
        this.activity = imageDownloaderActivity;
        this.totalImages = i;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A stopped activity skips the UI work and also the counter increment, unlike the failure
        // path.
        if (!this.activity.stopped) {
            this.activity.showPreview();
            this.activity.dismissLoadingDialog();
            this.activity.previewImage.setImageBitmap(loadedImage);
            // With totalImages 3, the third result, after two earlier results of either kind,
            // shows the toast and closes the screen instead of updating the text.
            if (this.activity.downloadedCount.incrementAndGet() == this.totalImages) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.activity, "All images have been downloaded.", 1).show();
                this.activity.finish();
                return;
            } else if (this.activity.downloadOption == 2) {
                this.activity.progressText.setText(this.activity.getResources().getString(R.string.poster_increment, new Object[]{Integer.valueOf(this.activity.downloadedCount.get()), Integer.valueOf(this.totalImages)}));
            } else {
                this.activity.progressText.setText(this.activity.getResources().getString(R.string.slide_increment, new Object[]{Integer.valueOf(this.activity.downloadedCount.get()), Integer.valueOf(this.totalImages)}));
            }
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        File imageFile = ImageFileCache.getCachedFile(imageUri);
        if (imageFile != null) {
            imageFile.delete();
        }
        if (this.activity.downloadedCount.incrementAndGet() == this.totalImages) {
            Toast.makeText(this.activity, "All images have been downloaded.", 1).show();
            this.activity.finish();
        }
    }
}
