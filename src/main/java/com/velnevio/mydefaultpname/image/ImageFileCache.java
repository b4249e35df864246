/*
 * Static helpers over the memory and disk caches of the Universal Image Loader singleton.
 * getCachedFile finds the disk-cache file for a URL and deletes it when its size can't be decoded,
 * so callers get either a decodable file or null. removeInvalid runs that same check only for its
 * deleting effect.
 */
package com.velnevio.mydefaultpname.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public final class ImageFileCache {

	/**
	 * Shared by every call, so lookups and deletions from different threads don't interleave.
	 */
	private static Object lock = new Object();
	
	public static File getCachedFile(String imageUrl) {
		synchronized (lock) {
			File cachedImage = DiskCacheUtils.findInCache(imageUrl, ImageLoader.getInstance().getDiskCache());
			
			if (cachedImage != null) {
				//check if image is valid by checking the image height and width
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// With inJustDecodeBounds only the header is read for width and height, so no
				// pixel data is loaded.
				BitmapFactory.decodeFile(cachedImage.getAbsolutePath(), options);
				
				//If the height or width could not be decoded, delete this file.
				if (options.outWidth == -1 || options.outHeight == -1) {
					cachedImage.delete();
					cachedImage = null;
				}
			}
			
			return cachedImage;
		}
		
	}
	
	public static void removeInvalid(String url) {
		getCachedFile(url);
	}
	
	public static void clearMemoryCache() {
		ImageLoader.getInstance().clearMemoryCache();
	}
	
	public static Bitmap loadBitmap(String imageUrl, ImageOptions options) {
		// loadImageSync blocks the calling thread until the bitmap is loaded.
		return ImageLoader.getInstance().loadImageSync(imageUrl, options.getOptions());
	}
	
	/**
	 * Clears the in-memory cache first and then the disk cache.
	 */
	public static void clearAllCaches() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}
}
