/*
 * Makes the loaded view visible through the progress-bar listener, then fades the image in over
 * 500 ms.
 */
package com.velnevio.mydefaultpname.image.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class FadeInImageListener extends ProgressBarImageListener {

	public FadeInImageListener() {
		super();
	}

	public FadeInImageListener(ProgressBar pb) {
		super(pb);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The view must be an ImageView, or this cast throws ClassCastException.
		com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate((ImageView) view, 500);
	}
}
