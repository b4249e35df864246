package com.velnevio.mydefaultpname.image;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public final class SlideFiles {
	
	public static File getFile(String filename) {
		File cachedImage = DiskCacheUtils.findInCache(filename, ImageLoader.getInstance().getDiskCache());
		
		if (cachedImage != null) {
			//check if image is valid by checking the image height and width
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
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
