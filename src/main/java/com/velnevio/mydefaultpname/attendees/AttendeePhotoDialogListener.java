/*
 * Handles a choice in the profile photo dialog: remove the current photo, capture a new one with
 * the square camera screen, or pick one from the gallery. When the dialog was built without a
 * remove entry, the index is shifted so the three actions keep the same numbers.
 */
package com.velnevio.mydefaultpname.attendees;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.PhotoBannerSaver;
import com.velnevio.mydefaultpname.utils.PhotoFileUri;
import com.desmond.squarecamera.CameraActivity;

final class AttendeePhotoDialogListener implements DialogInterface.OnClickListener {
	final AttendeeProfileActivity activity;
	final boolean hasRemoveOption;

	AttendeePhotoDialogListener(AttendeeProfileActivity activity, boolean hasRemoveOption) {
	  	this.activity = activity;
		this.hasRemoveOption = hasRemoveOption;
	  }

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Example: without a remove entry, which 0 becomes choice 1 (camera) and which 1 becomes
		// choice 2 (gallery).
		int choice = hasRemoveOption ? which : which + 1;

		//Without a remove option the list starts at the camera, so 'which' is shifted by one
		if (choice == 0) { //Remove photo
			activity.removePhoto();
			activity.refreshPhoto();
			activity.refreshPhoto();
			return;
		}
		else if (choice == 1) { //Launch Camera to Take Photo
			Activity context = activity;
			if (!DeviceFeatures.hasCamera()) {
				Toast.makeText(context, "No camera detected.", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(context, CameraActivity.class);
				intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
				Uri uri = PhotoFileUri.newImageUri();
				// A null URI means no image file location could be created, so the camera is not
				// started and the user sees a message instead.
				if (uri == null) {
					Toast.makeText(context,
							"There was an issue accessing your image directory.  Please make sure your SD Card is not mounted to your computer or try again later.",
							Toast.LENGTH_LONG).show();
				} else {
					intent.putExtra("output", uri);
					// The URI is also written to the static PhotoBannerSaver.photoUri, shared
					// state, before the camera starts with request code 5.
					PhotoBannerSaver.photoUri = uri;
					context.startActivityForResult(intent, 5);
				}
			}
			return;
		}
		else if (choice == 2) { //Grab from gallery
			activity.pickPhotoFromGallery();
		}
	}
}
