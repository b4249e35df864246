/*
 * Swaps the activity's loading view and map image around an image load. The map is hidden and the
 * loading view shown when loading starts, and both are reversed once the bitmap arrives. A failed
 * load changes nothing, so the loading view stays up.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Listener that shows a loading view while the map loads and the map once it is loaded. */
final class MapImageLoadListener implements ImageLoadingListener {
    final MapTraverseActivity activity;

    MapImageLoadListener(MapTraverseActivity mapTraverseActivity) {
        this.activity = mapTraverseActivity;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.activity.mapImage.setVisibility(View.INVISIBLE);
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The loaded view must be an ImageView. A PhotoViewAttacher is made for it and kept as the
        // view's tag, so the view holds a reference to it.
        view.setTag(new PhotoViewAttacher((ImageView) view));
        this.activity.mapImage.setVisibility(View.VISIBLE);
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
