/*
 * Default library listener for the wrapper's preloads; it ignores start, completion and
 * cancellation and acts only on failure.
 */
package com.velnevio.mydefaultpname.image.impl;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Package-private; ImageLoaderWrapper creates it and passes itself as owner.
 */
final class LoggingImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	final ImageLoaderWrapper owner;

	LoggingImageListener(ImageLoaderWrapper owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Hands the failed URI to ImageFileCache.removeInvalid, then records the failure with a
		// timestamp through ReportingLogger.
		ImageFileCache.removeInvalid(imageUri);
		ReportingLogger.logWithTimestamp("Image failed to load: " + imageUri);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

}
