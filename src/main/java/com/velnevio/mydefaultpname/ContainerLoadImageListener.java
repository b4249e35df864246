/*
 * Image-loading listener for ContainerLoadActivity that ignores the start and success events. When
 * a load fails, it deletes the cached file for that image URI.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;

final class ContainerLoadImageListener implements ImageLoadingListener {
	final ContainerLoadActivity activity;

	ContainerLoadImageListener(ContainerLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Remove a partially cached file so it is fetched again
		File cachedFile = ImageFileCache.getCachedFile(imageUri);
		// The cache lookup can return null when nothing is stored for the URI, and in that case
		// there is nothing to delete.
		if (cachedFile != null) {
			cachedFile.delete();
		}
	}
}
