/*
 * Builds a file Uri for a new timestamped JPEG in an EventScribe folder under the public Pictures
 * directory, creating the folder if needed.
 */
package com.velnevio.mydefaultpname.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helper methods to create Uris that point to new image files.
 */
public final class PhotoFileUri {

	public static Uri newImageUri() {
		File dir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"EventScribe");
		File image = null;
		// When the folder neither exists nor can be created, image stays null and null is
		// returned.
		if (dir.exists() || dir.mkdirs()) {
			SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String timeStamp = timeStampFormat.format(new Date());
			// Only a path is built; no file is written, and names are to the second, so two calls
			// in the same second give the same Uri.
			image = new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		}
		return image != null ? Uri.fromFile(image) : null;
	}
}
