/*
 * Extends the library listener with an empty default for cancellation, so implementers may leave
 * it out.
 */
package com.velnevio.mydefaultpname.image;

import android.view.View;

public interface ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	@Override
	default void onLoadingCancelled(String imageUri, View view) {
	}

}
