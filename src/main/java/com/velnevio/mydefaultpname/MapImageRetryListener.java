/*
 * Drives the same visibility swap as the plain map load listener and also redraws the map once it
 * has loaded. When a load fails for lack of memory, it passes the same view and URI back to the
 * activity's access$3000, together with the activity's mapWidth and mapHeight.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FailReason.FailType;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Listener for loading the map that retries when loading runs out of memory. */
final class MapImageRetryListener implements ImageLoadingListener {
    final MapTraverseActivity activity;

    MapImageRetryListener(MapTraverseActivity mapTraverseActivity) {
        this.activity = mapTraverseActivity;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.activity.mapImage.setVisibility(View.INVISIBLE);
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        view.setTag(new PhotoViewAttacher((ImageView) view));
        this.activity.mapImage.setVisibility(View.VISIBLE);
        this.activity.loadingView.setVisibility(View.GONE);
        // Requests a redraw so mapImage is drawn with its new bitmap and visibility.
        this.activity.mapImage.invalidate();
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only OUT_OF_MEMORY failures are passed on. For any other failure the map stays invisible
        // and the loading view stays visible, as onLoadingStarted left them.
        if (failReason.getType() != null && failReason.getType() == FailType.OUT_OF_MEMORY) {
            MapTraverseActivity.access$3000(this.activity, (ImageView) view, imageUri, this.activity.mapWidth, this.activity.mapHeight);
        }
    }
}
