/*
 * Wraps library display options that are built from an ImageOptionsBuilder.
 */
package com.velnevio.mydefaultpname.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageOptions {
	
	DisplayImageOptions options = null;
	
	
	/**
	 * Created by {@link ImageOptionsBuilder}.
	 */
	ImageOptions(ImageOptionsBuilder builder) {
		options = builder.delegate.build();
	}
	
	
	public DisplayImageOptions getOptions() {
		// When options is null, the library's simple default options are returned instead.
		return options != null ? options : DisplayImageOptions.createSimple();
	}
	
}
