/*
 * Image-loading callbacks for NewsTraverseActivity that switch the activity's imageView and
 * progressBar fields directly. While loading, the image is hidden and the progress bar is shown.
 * On completion the loaded view gets a PhotoViewAttacher and the visibility is swapped back.
 */
package com.velnevio.mydefaultpname.news;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import uk.co.senab.photoview.PhotoViewAttacher;

final class NewsImageListener implements ImageLoadingListener {

	final NewsTraverseActivity activity;
	
	NewsImageListener(NewsTraverseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		activity.imageView.setVisibility(ImageView.INVISIBLE);
		activity.progressBar.setVisibility(ProgressBar.VISIBLE);
	}
	
	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) { }
	
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	// Attach a PhotoViewAttacher to the image for pinch to zoom
		view.setTag(new PhotoViewAttacher((ImageView) view));
		
		activity.imageView.setVisibility(ImageView.VISIBLE);
		activity.progressBar.setVisibility(ProgressBar.GONE);

	}
}
