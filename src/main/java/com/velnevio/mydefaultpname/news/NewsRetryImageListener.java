/*
 * Works like NewsImageListener, toggling the activity's imageView and progressBar around a load
 * and adding pinch-to-zoom on success. On failure it acts only when the fail type is
 * OUT_OF_MEMORY, and then requests the same URL again. Any other failure type, or a null one, is
 * ignored.
 */
package com.velnevio.mydefaultpname.news;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FailReason.FailType;

import uk.co.senab.photoview.PhotoViewAttacher;

final class NewsRetryImageListener implements ImageLoadingListener {

	final NewsTraverseActivity activity;
	
	NewsRetryImageListener(NewsTraverseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		activity.imageView.setVisibility(ImageView.INVISIBLE);
		activity.progressBar.setVisibility(ProgressBar.VISIBLE);
	}
	
	@Override
	public final void onLoadingFailed(String url, View view, FailReason failReason) {
		FailType failType = failReason.getType();
		
		if (failType != null) {
			if (failType == FailType.OUT_OF_MEMORY) {
				// The retry reports to the activity's loadingListener with its displayOptions, not
				// to this listener.
				NewsTraverseActivity.requestImage(activity, (ImageView) view, url, activity.loadingListener, activity.displayOptions);
			}
		}
	}
	
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    	// Attach a PhotoViewAttacher to the image for pinch to zoom
		view.setTag(new PhotoViewAttacher((ImageView) view));
		
		activity.imageView.setVisibility(ImageView.VISIBLE);
		activity.progressBar.setVisibility(ProgressBar.GONE);
		
		// Forces the image view to redraw after the new bitmap and visibility change.
		activity.imageView.invalidate();
	}
}
