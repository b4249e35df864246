/*
 * Image loading callback for one pager page. On completion it shows the image view and hides the
 * page's loading layout. On failure it only hides the loading layout, leaving the image view as it
 * was.
 */
package com.velnevio.mydefaultpname.photos;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class PhotoLoadListener implements ImageLoadingListener {
	/**
	 * Kept only as a reference; none of the callbacks use it.
	 */
	final PhotoViewActivity.PhotoPagerAdapter adapter;
	final LinearLayout layout;

	PhotoLoadListener(PhotoViewActivity.PhotoPagerAdapter adapter, LinearLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View imageView) {
		// Nothing to do
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		view.setVisibility(View.VISIBLE);
		layout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		layout.setVisibility(View.INVISIBLE);
	}
}
