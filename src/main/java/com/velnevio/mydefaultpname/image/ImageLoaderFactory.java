/*
 * Holds image loaders keyed by integer flags and fills them once in the static initializer; keys
 * 0, 1 and 2 each map to their own ImageLoaderWrapper instance.
 */
package com.velnevio.mydefaultpname.image;

import android.util.SparseArray;

public final class ImageLoaderFactory {
	
	
	private static SparseArray<ImageLoader> loaders;
	
	
	static {
		loaders = new SparseArray<ImageLoader>(3);
		loaders.put(0, new com.velnevio.mydefaultpname.image.impl.ImageLoaderWrapper());
		loaders.put(1, new com.velnevio.mydefaultpname.image.impl.ImageLoaderWrapper());
		loaders.put(2, new com.velnevio.mydefaultpname.image.impl.ImageLoaderWrapper());
	}
	
	
	public static ImageLoader getImageLoader(int flags) {		
		// SparseArray.get returns null for any key other than 0, 1 or 2.
		return loaders.get(flags);
	}
}
