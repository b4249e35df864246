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
	public void onLoadingStarted$4f77f073(View view) { }

	@Override
	public void a(String imageUri, View view, FailReason failReason) { }

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		ImageView imageView = (ImageView) view;
		imageView.setAlpha(.7f);
	}

}
