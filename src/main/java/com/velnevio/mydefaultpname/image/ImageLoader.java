/*
 * Abstraction over image loading. It can display an image into an ImageView, with optional options
 * and listener, or preload it without a view. It can also load a Bitmap, check whether a file is
 * cached, cancel a view's pending display and create a scroll listener for list views.
 */
package com.velnevio.mydefaultpname.image;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

public interface ImageLoader {
	
	void displayImage(ImageView dest, String imageUrl);
	
	void displayImageWithOptions(ImageView dest, String imageUrl, ImageOptions options);
	
	void displayImageWithListener(ImageView dest, String imageUrl, ImageLoadingListener listener);
	
	void displayImageWithOptionsAndListener(ImageView dest, String imageUrl, ImageOptions options, ImageLoadingListener listener);
	
	void preload(String imageUrl);
	
	void preloadWithOptions(String imageUrl, ImageOptions options);

	void preloadWithListener(String imageUrl, ImageLoadingListener listener);
	
	void preloadWithOptionsAndListener(String imageUrl, ImageOptions options, ImageLoadingListener listener);

	Bitmap loadBitmap(String imageUrl);
	
	boolean isCached(String filename);
	
	void cancelDisplayTask(ImageView dest);
	
	AbsListView.OnScrollListener createScrollListener();
	
	void displayImageSync(ImageView view, String imageUrl);
}
