package com.velnevio.mydefaultpname.banners;

import android.widget.ImageView;

/**
 * Banner loader for screens without a banner: does nothing.
 */
public final class EmptyBannerView implements BannerImageLoader {

	@Override
	public final void load(ImageView editImg) {
		// Does nothing
	}
}
