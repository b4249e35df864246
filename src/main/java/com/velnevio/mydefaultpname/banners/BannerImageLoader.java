/*
 * Callback that loads a banner image into the given ImageView.
 */
package com.velnevio.mydefaultpname.banners;

import android.widget.ImageView;

public interface BannerImageLoader {

	void load(ImageView editImg);

}
