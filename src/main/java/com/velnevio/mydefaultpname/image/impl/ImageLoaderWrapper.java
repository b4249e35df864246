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
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;

import java.io.File;

public final class ImageLoaderWrapper implements ImageLoader {

	protected d_2 displayOptions = null;
	protected f imageLoader = null;
	protected com.nostra13.universalimageloader.core.d.a loadingListener = null;

	public ImageLoaderWrapper() {
		imageLoader = f.a();
		if (!imageLoader.b()) {
			int memClass = ((ActivityManager) (EventScribeApplication.getInstance().getSystemService("activity"))).getMemoryClass();
			// about half of the memory class, in bytes
			final int memCacheSize = memClass / 8 * 1024 * 1024 * 4;
			h config = new j(EventScribeApplication.getInstance())
				.b()
				.a(memCacheSize)
				.c()
				.a()
				.a(new UrlFileNameGenerator())
				.a(QueueProcessingType.LIFO)
				.a(new OkHttpImageDownloader(EventScribeApplication.getInstance()))
				.d();
			imageLoader.a(config);
		}
		displayOptions = new e_2()
				.d()
				.c()
				.a(ImageScaleType.NONE)
				.e()
				.a(new Handler())
				.g();

		this.loadingListener = new LoggingImageListener(this);
	}

	@Override
	public final void preload(String url) {
		imageLoader.a(url, this.displayOptions, this.loadingListener);
	}

	@Override
	public final void displayImage(ImageView targetView, String imageUrl) {
		imageLoader.a(imageUrl, targetView, displayOptions);
	}

	@Override
	public final void displayImageSync(ImageView targetView, String imageUrl) {
		Bitmap bm = imageLoader.b(imageUrl, null);
		targetView.setImageBitmap(bm);
	}

	@Override
	public final boolean isCached(String url) {
		File cachedImage = ImageFileCache.getCachedFile(url);
		return cachedImage != null && cachedImage.exists();
	}

	@Override
	public final AbsListView.OnScrollListener createScrollListener() {
		return new com.nostra13.universalimageloader.core.d.c(this.imageLoader);
	}

	@Override
	public final void displayImageWithListener(ImageView targetView, String imageUrl, ImageLoadingListener listener) {
		imageLoader.a(imageUrl, targetView, displayOptions, listener);
	}

	@Override
	public final void preloadWithOptions(String url, ImageOptions options) {
		imageLoader.a(url, options.getDisplayOptions(), this.loadingListener);
	}

	@Override
	public final void displayImageWithOptions(ImageView targetView, String imageUrl, ImageOptions options) {
		imageLoader.a(imageUrl, targetView, options.getDisplayOptions());
	}

	@Override
	public final void displayImageWithOptionsAndListener(ImageView targetView, String imageUrl, ImageOptions options, ImageLoadingListener listener) {
		imageLoader.a(imageUrl, targetView, options.getDisplayOptions(), listener);
	}

	@Override
	public final void preloadWithOptionsAndListener(String url, ImageOptions options, ImageLoadingListener listener) {
		imageLoader.a(url, options.getDisplayOptions(), listener);
	}

	@Override
	public final void preloadWithListener(String url, ImageLoadingListener listener) {
		imageLoader.a(url, this.displayOptions, listener);
	}

	@Override
	public final void cancelDisplayTask(ImageView imageView) {
		imageLoader.a(imageView);
	}

	@Override
	public final Bitmap loadBitmap(String url) {
		return imageLoader.a(url, this.displayOptions);
	}
}
