/*
 * Fluent builder that passes each setting to a library DisplayImageOptions.Builder and returns
 * itself for chaining. build() hands the builder to ImageOptions, which builds the final options
 * from it. enableDefaultDisplayer and displayRounded both set the displayer, so whichever is
 * called last wins.
 */
package com.velnevio.mydefaultpname.image;

import android.os.Handler;

import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public final class ImageOptionsBuilder {

	DisplayImageOptions.Builder delegate;
	
	
	public ImageOptionsBuilder() {
		delegate = new DisplayImageOptions.Builder();
	}
	
	public ImageOptionsBuilder cacheInMemory() {
		delegate.cacheInMemory(true);
		return this;
	}
	
	public ImageOptionsBuilder resetViewBeforeLoading(boolean resetOnLoad) {
		delegate.resetViewBeforeLoading(resetOnLoad);
		return this;
	}
	
	public ImageOptionsBuilder cacheOnDisk() {
		delegate.cacheOnDisk(true);
		return this;
	}
	
	public ImageOptionsBuilder considerExifParams() {
		delegate.considerExifParams(true);
		return this;
	}
	
	public ImageOptionsBuilder enableDefaultDisplayer() {
		delegate.displayer(new SimpleBitmapDisplayer());
		return this;
	}
	
	public ImageOptionsBuilder handler(Handler handler) {
		delegate.handler(handler);
		return this;
	}
	
	public ImageOptionsBuilder imageScaleType(ImageScaleType scaleType) {
		delegate.imageScaleType(scaleType);
		return this;
	}
	
	/**
	 * Changes nothing and only returns this builder, so it can sit in a chain.
	 */
	public ImageOptionsBuilder setDefaultTransform() {
		return this;
	}

	public ImageOptionsBuilder displayRounded() {
		// The corner radius is DeviceUtils.dpToPx(12f).
		delegate.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DeviceUtils.dpToPx(12f)));
		return this;
	}
	
	/**
	 * Each call builds new options from the current settings, so one builder can produce several
	 * ImageOptions.
	 */
	public ImageOptions build() {
		return new ImageOptions(this);
	}
}
