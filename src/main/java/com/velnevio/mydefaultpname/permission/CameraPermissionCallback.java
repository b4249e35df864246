/*
 * Handles the camera permission outcome. When it is granted, it launches the system camera to save
 * a photo into a new image file; when it is denied, it shows a message saying the permission is
 * required.
 */
package com.velnevio.mydefaultpname.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.PhotoBannerSaver;
import com.velnevio.mydefaultpname.utils.PhotoFileUri;

final class CameraPermissionCallback implements PermissionCallback {

	final BaseActivity activity;

	CameraPermissionCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getRequestCode() {
		return 1;
	}

	@Override
	public void onPermissionGranted() {
		Activity act = activity;
		// Checks for a camera before building the intent; without one, only a toast is shown.
		if (!DeviceFeatures.hasCamera()) {
			Toast.makeText(act, "No camera detected.", Toast.LENGTH_LONG).show();				
		} else {
			Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri fileUri = PhotoFileUri.newImageUri();
			// A null URI means no image file location could be created, so the capture is not
			// started.
			if (fileUri == null) {
				Toast.makeText(act, "There was an issue accessing your image directory.  Please make sure your SD Card is not mounted to your computer or try again later.", Toast.LENGTH_LONG).show();	
			} else {		
				photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				// Stored in a static field before launching, so the target file is known when the
				// capture result returns.
				PhotoBannerSaver.photoUri = fileUri;
				// request code for the taken photo
				act.startActivityForResult(photoCaptureIntent, 2);
			}
		}
	}

	@Override
	public void onPermissionDenied() {
		activity.showMessage(activity.getString(R.string.camera_permission_required));
	}
}
