/*
 * Background handler that preloads a list of image URIs into the disk cache through the loader
 * returned by ImageLoaderFactory for code 1, unscaled. With "wifiOnly" set, connectivity is
 * checked before each image and the loop stops at the first failed check. release drops the
 * context, so handle must not run after it.
 */
package com.velnevio.mydefaultpname.tasks.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.network.ConnectivityUtils;
import com.velnevio.mydefaultpname.tasks2.IntentHandler;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public final class ImageDownloadTask implements IntentHandler {
	
	private Context appContext = null;
	
	public ImageDownloadTask(Context appContext) {
		this.appContext = appContext;		  
	}

	@Override
	public void handle(Intent data) {

		ImageLoader dispatcher = ImageLoaderFactory.getImageLoader(1);

		boolean wifiOnly = data.getBooleanExtra("wifiOnly", false);
		// The "imageUris" extra must be present, since a null list fails in the loop.
		List<String> imageUrls = data.getStringArrayListExtra("imageUris");
		// new Handler() binds to the calling thread's Looper, so handle must run on a thread that
		// has one.
		ImageOptions options = new ImageOptionsBuilder().cacheOnDisk().imageScaleType(ImageScaleType.NONE).handler(new Handler()).build();
		for (String uri : imageUrls) {
			// Checked per image, so losing the connection midway skips all remaining URIs.
			if (wifiOnly && !ConnectivityUtils.isConnected2(appContext)) {
				break;
			}
			dispatcher.preloadWithOptions(uri, options);
		}
		
	}

    @Override
    public void release() {
        this.appContext = null;
    }
	
}
