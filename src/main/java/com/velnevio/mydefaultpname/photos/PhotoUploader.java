/*
 * Sync handler that uploads one photo. It splits the "@@@" post data from
 * PhotoData.getSyncPostData into six form fields plus an image location. It then loads and
 * compresses the bitmap and posts both as a multipart request. The result is the uploader's return
 * value, or false if memory runs out while loading, compressing or uploading.
 */
package com.velnevio.mydefaultpname.photos;

import android.graphics.Bitmap;

import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.BitmapCompressor;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public final class PhotoUploader implements SyncHandler {


	public PhotoUploader() {
		super();
	}


	@Override
	public final boolean sync(final SyncData data) {

		boolean success = false;
		
		HashMap<String, String> post = new HashMap<>();
		
		String[] postData = data.getPostData().split("@@@");
		
		// The index advances once per field, so the order matches getSyncPostData; the seventh
		// part, index 6, is the image location.
		int photoIterator = 0;
		

		post.put("accountID", postData[photoIterator++]);
		post.put("eventID", postData[photoIterator++]);
		post.put("clientID", postData[photoIterator++]);
		post.put("photoGUID", postData[photoIterator++]);
		post.put("photoCaption", postData[photoIterator++]);
		post.put("photoSharing", postData[photoIterator++]);

		ByteArrayInputStream byteIs = null;
		
		String imageLocation = postData[photoIterator];

		ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);

		try {
			Bitmap bitmap = imageLoader.loadBitmap(imageLocation);
			
			// If the bitmap does not load, byteIs stays null and the upload is still attempted
			// with the form fields.
			if (bitmap != null){
				byte[] byteArray = BitmapCompressor.compressToFit(bitmap, 3200);
				byteIs = new ByteArrayInputStream(byteArray);
			}
			
			success = HttpUploader.uploadMultipart("https://www.conference-app.example/app/photos/PhotoPush.asp", post, byteIs, 0);
		} catch (OutOfMemoryError e) {
			// The upload counts as failed
		}
		
		return success;
	}
}
