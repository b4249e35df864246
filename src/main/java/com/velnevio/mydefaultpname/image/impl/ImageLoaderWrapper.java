/*
 * Adapts the app's ImageLoader interface to the Universal Image Loader singleton. The constructor
 * configures that singleton once, then builds this wrapper's default display options. Each method
 * forwards to the library with either those defaults or the options unwrapped from an
 * ImageOptions. Preloads that get no caller listener report failures through LoggingImageListener.
 */
package com.velnevio.mydefaultpname.image.impl;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;

public final class ImageLoaderWrapper implements ImageLoader {

	protected DisplayImageOptions displayOptions = null;
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = null;

	public ImageLoaderWrapper() {
		// The loader is process-wide, so only the first wrapper's configuration applies; later
		// wrappers skip init.
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			// getMemoryClass is the heap limit in megabytes. In the size below, integer division
			// runs first: 64 gives 64/8*4 = 32 MB, but 100 gives 12*4 = 48 MB.
			int memClass = ((ActivityManager) (EventScribeApplication.getInstance().getSystemService("activity"))).getMemoryClass();
			// about half of the memory class, in bytes
			final int memCacheSize = memClass / 8 * 1024 * 1024 * 4;
			// LIFO serves the most recently requested images first; downloads go through OkHttp,
			// and disk file names are the URL's last segment.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(EventScribeApplication.getInstance())
				.memoryCacheSize(memCacheSize)
				.diskCacheFileNameGenerator(new UrlFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(new OkHttpImageDownloader(EventScribeApplication.getInstance()))
				.build();
			imageLoader.init(config);
		}
		// new Handler() binds to the current thread's Looper, so this constructor must run on a
		// thread that has one, such as the main thread. Images are cached in memory and on disk
		// and are not scaled.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.displayer(new SimpleBitmapDisplayer())
				.handler(new Handler())
				.build();

		this.loadingListener = new LoggingImageListener(this);
	}

	@Override
	public final void preload(String url) {
		imageLoader.loadImage(url, this.displayOptions, this.loadingListener);
	}

	@Override
	public final void displayImage(ImageView targetView, String imageUrl) {
		imageLoader.displayImage(imageUrl, targetView, displayOptions);
	}

	@Override
	public final void displayImageSync(ImageView targetView, String imageUrl) {
		// Blocks until the image is loaded. No options are passed, so the library's default
		// display options apply, not displayOptions.
		Bitmap bm = imageLoader.loadImageSync(imageUrl);
		targetView.setImageBitmap(bm);
	}

	@Override
	public final boolean isCached(String url) {
		// Consults ImageFileCache, not the library's disk cache; a null lookup counts as not
		// cached.
		File cachedImage = ImageFileCache.getCachedFile(url);
		return cachedImage != null && cachedImage.exists();
	}

	@Override
	public final AbsListView.OnScrollListener createScrollListener() {
		// Keeps loading during normal scrolling and pauses only while the list is flung.
		return new PauseOnScrollListener(this.imageLoader, false, true);
	}

	@Override
	public final void displayImageWithListener(ImageView targetView, String imageUrl, ImageLoadingListener listener) {
		imageLoader.displayImage(imageUrl, targetView, displayOptions, listener);
	}

	@Override
	public final void preloadWithOptions(String url, ImageOptions options) {
		// Caller options replace the defaults, but failures still reach the logging listener.
		imageLoader.loadImage(url, options.getOptions(), this.loadingListener);
	}

	@Override
	public final void displayImageWithOptions(ImageView targetView, String imageUrl, ImageOptions options) {
		imageLoader.displayImage(imageUrl, targetView, options.getOptions());
	}

	@Override
	public final void displayImageWithOptionsAndListener(ImageView targetView, String imageUrl, ImageOptions options, ImageLoadingListener listener) {
		imageLoader.displayImage(imageUrl, targetView, options.getOptions(), listener);
	}

	@Override
	public final void preloadWithOptionsAndListener(String url, ImageOptions options, ImageLoadingListener listener) {
		imageLoader.loadImage(url, options.getOptions(), listener);
	}

	@Override
	public final void preloadWithListener(String url, ImageLoadingListener listener) {
		imageLoader.loadImage(url, this.displayOptions, listener);
	}

	@Override
	public final void cancelDisplayTask(ImageView imageView) {
		imageLoader.cancelDisplayTask(imageView);
	}

	@Override
	public final Bitmap loadBitmap(String url) {
		return imageLoader.loadImageSync(url, this.displayOptions);
	}
}
