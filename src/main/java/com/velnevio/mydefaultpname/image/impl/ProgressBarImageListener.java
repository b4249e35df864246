/*
 * Loading listener that hides an optional progress bar when a load starts and makes the target
 * view visible when it completes; failures do nothing.
 */
package com.velnevio.mydefaultpname.image.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class ProgressBarImageListener implements ImageLoadingListener {

	ProgressBar progressBar = null;

	public ProgressBarImageListener() {
	}

	public ProgressBarImageListener(ProgressBar pb) {
		this.progressBar = pb;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// The no-argument constructor leaves progressBar null, so this check lets the listener
		// work without one.
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}
}
