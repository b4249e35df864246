/*
 * Image loading listener that sets the target view's alpha to 0.7 once a load completes; start and
 * failure do nothing, and cancellation uses the interface default.
 */
package com.velnevio.mydefaultpname.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class FadeInImageListener implements ImageLoadingListener {
	
	
	private int value;
	
	
	public FadeInImageListener(int value) {
		this.value = value;
	}
	

	@Override
	public void onLoadingStarted(String imageUri, View view) { }

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) { }

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// The cast needs the view passed to the loader to be an ImageView; any other view throws
		// ClassCastException.
		ImageView imageView = (ImageView) view;
		imageView.setAlpha(.7f);
	}

}
