/*
 * Image-loading listener for HomeActivity that hides the target view when loading starts. On
 * success, it registers a HomePreDrawListener for that view on the content view's tree and posts a
 * HomeLayoutRunnable. Failures do nothing, so the view stays hidden.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class HomeImageListener implements ImageLoadingListener {
	final HomeActivity activity;

	HomeImageListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		view.setVisibility(View.GONE);
	}
	
	@Override
	public final void onLoadingComplete(String imageUri, final View view, Bitmap loadedImage) {
		activity.contentView.getViewTreeObserver().addOnPreDrawListener(new HomePreDrawListener(this, view));
		activity.contentView.post(new HomeLayoutRunnable(this));
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}
}
