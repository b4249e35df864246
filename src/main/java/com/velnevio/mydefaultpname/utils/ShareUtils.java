package com.velnevio.mydefaultpname.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final public class ShareUtils {

	/**
	 * Shares plain text to email or various technologies using the Android
	 * intents
	 *
	 * @param context activity
	 * @param subjectStr (can be null), the subject line
	 * @param bodyStr (can be null), the body of the message
	 * @param emailStrArray (can be null), array of emails to set as recipients
	 */
	public static void shareText(Context context, String subjectStr,
			String bodyStr, String[] emailStrArray) {
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");

		if (emailStrArray != null) {
			i.putExtra(Intent.EXTRA_EMAIL, emailStrArray);
		}

		if (subjectStr != null) {
			i.putExtra(Intent.EXTRA_SUBJECT, subjectStr);
		}

		if (bodyStr != null) {
			i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(bodyStr));
		}

		context.startActivity(Intent.createChooser(i, null));
	}

	/**
	 * Emails a JPEG copy of an image along with optional text.
	 *
	 * @param subjectStr (can be null), the subject line
	 * @param bodyStr (can be null), body string
	 * @param emailStrArray (can be null), array of emails to set as recipinets
	 * @param imagePath - the path for a JPEG file
	 * @param fileName - the file name of the jpeg
	 */
	public static void emailJpeg(Activity activity, String subjectStr,
			String bodyStr, String[] emailStrArray, String imagePath,
			String fileName) {
		File pictureFile = null;
		FileOutputStream out = null;
		File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictureFile = new File(sdCard, fileName);

		try {
			if (imagePath != null) {
				out = new FileOutputStream(pictureFile);
				Bitmap origImage = BitmapFactory
						.decodeFile(imagePath);
				origImage.compress(Bitmap.CompressFormat.JPEG, 90, out);

				// Tell media scanner to indexfile.
				MediaScannerConnection.scanFile(activity,
						new String[] { pictureFile.toString() }, null,
						new MediaScanListener());
			}

			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_SUBJECT, subjectStr);

			if (bodyStr != null) {
				i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(bodyStr));
			}

			if (emailStrArray != null) {
				i.putExtra(Intent.EXTRA_EMAIL, emailStrArray);
			}
			i.setType("text/html");
			i.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(pictureFile));
			activity.startActivity(Intent.createChooser(i, "Email Info"));

		} catch (IOException e) {
			Toast.makeText(activity, "There was an issue attaching image to email.", Toast.LENGTH_LONG).show();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (Exception e) {}
			}
		}
	}

}
