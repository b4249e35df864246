package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class StickyBannerImageListener implements ImageLoadingListener {
	final StickyBannerRenderer renderer;
	final View view;
	StickyBannerImageListener(StickyBannerRenderer renderer, View view) {
		this.renderer = renderer;
		this.view = view;
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
	
	@Override
	public final void onLoadingFailed(String url, View view, FailReason failReason) {
		
	}
	
	@Override
	public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
		// We should set the padding to the
		// height of the image.

		// Make sure we maintain our bottom padding!
		this.view.setPadding(0, 0, 0, bitmap.getHeight() + this.view.getPaddingBottom());
	}
}
