package com.velnevio.mydefaultpname.image;

import com.nostra13.universalimageloader.core.d_2;

public final class ImageOptions {
	
	d_2 options = null;
	
	
	/**
	 * Created by {@link ImageOptionsBuilder}.
	 */
	ImageOptions(ImageOptionsBuilder builder) {
		options = builder.delegate.g();
	}
	
	
	public d_2 getOptions() {
		return options != null ? options : d_2.t();
	}
	
}
