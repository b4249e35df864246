package com.velnevio.mydefaultpname.image;

import android.os.Handler;

import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.e_2;

public final class ImageOptionsBuilder {

	e_2 delegate;
	
	
	public ImageOptionsBuilder() {
		delegate = new e_2();
	}
	
	public ImageOptionsBuilder cacheInMemory() {
		delegate.d();
		return this;
	}
	
	public ImageOptionsBuilder resetViewBeforeLoading(boolean resetOnLoad) {
		delegate.a(resetOnLoad);
		return this;
	}
	
	public ImageOptionsBuilder cacheOnDisk() {
		delegate.c();
		return this;
	}
	
	public ImageOptionsBuilder considerExifParams() {
		delegate.b();
		return this;
	}
	
	public ImageOptionsBuilder enableDefaultDisplayer() {
		delegate.e();
		return this;
	}
	
	public ImageOptionsBuilder handler(Handler handler) {
		delegate.a(handler);
		return this;
	}
	
	public ImageOptionsBuilder imageScaleType(ImageScaleType scaleType) {
		delegate.a(scaleType);
		return this;
	}
	
	public ImageOptionsBuilder setDefaultTransform() {
		delegate.a();
		return this;
	}

	public ImageOptionsBuilder displayRounded() {
		delegate.a(new com.nostra13.universalimageloader.core.b.c(DeviceUtils.dpToPx(12f)));
		return this;
	}
	
	public ImageOptions build() {
		return new ImageOptions(this);
	}
}
