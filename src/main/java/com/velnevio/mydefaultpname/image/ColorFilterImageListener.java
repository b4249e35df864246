package com.velnevio.mydefaultpname.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * ImageLoadingListener that applies a color filter to the loaded image.
 */
public final class ColorFilterImageListener implements ImageLoadingListener {
	
	/*
	 * Color filter to apply.
	 */
	private int color;
	
	
	/**
	 * 
	 * @param color color int
	 */
	public ColorFilterImageListener(int color) {
		this.color = color;
	}
	

	@Override
	public void onLoadingStarted(String imageUri, View view) { }

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) { }

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		((ImageView) view).setColorFilter(color);
	}

}
