package com.velnevio.mydefaultpname.image.impl;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class LoggingImageListener implements com.nostra13.universalimageloader.core.d.a {

	final ImageLoaderWrapper owner;

	LoggingImageListener(ImageLoaderWrapper owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadingStarted$4f77f073(View view) {
	}

	@Override
	public final void a(String imageUri, View view, FailReason failReason) {
		ImageFileCache.deleteCachedFile(imageUri);
		ReportingLogger.logWithTimestamp("Image failed to load: " + imageUri);
	}

	@Override
	public final void a(String imageUri, View view, Bitmap loadedImage) {
	}

}
