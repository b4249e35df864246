/*
 * Scales a bitmap down so neither side exceeds max, keeping its aspect ratio, then JPEG-encodes it
 * and lowers the quality in steps of 10 until the bytes come to one million or fewer.
 */
package com.velnevio.mydefaultpname.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressor {
	
	public static byte[] compressToFit(Bitmap bitmap, int max) {
		Bitmap resizedBitmap;
		ByteArrayOutputStream byteOS;
		byte[] uploadThis;

		float width  = bitmap.getWidth();
		float height = bitmap.getHeight();

		if (bitmap.getWidth() > max || bitmap.getHeight() > max) {
			float ratio = width / height;

			int newWidth;
			int newHeight;
			
			if (ratio > 1) {
				// Landscape
				newWidth  = max;
				// A 4000x3000 bitmap with max 1000 gives a ratio of 1.333 and a size of 1000x750.
				// A square bitmap has a ratio of 1, so it takes the portrait branch and becomes
				// max by max.
				newHeight = (int) (max / ratio);
			} else {
				// Portrait
				newHeight = max;
				newWidth  = (int) (max * ratio);
			}

			resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
		} else {
			resizedBitmap = bitmap;
		}
		
		// Lower the quality until the data fits
		int quality = 90;
		do {
			// Compress
			byteOS = new ByteArrayOutputStream();
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteOS);
			uploadThis = byteOS.toByteArray();
			quality -= 10;
		} while (uploadThis.length > 1000000 && quality > 0);

		return uploadThis;
	}

}
