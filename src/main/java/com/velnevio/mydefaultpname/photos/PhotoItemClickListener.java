/*
 * Item click handler for the photo list that tells a swipe from a tap. It uses the SwipeDetector
 * that is also attached as the list's touch listener. A swipe asks for confirmation before
 * deleting the photo at that position, and a tap opens it in the photo viewer.
 */
package com.velnevio.mydefaultpname.photos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoSearchActivity activity;
	final SwipeDetector swipeDetector;

	PhotoItemClickListener(PhotoSearchActivity activity, SwipeDetector swipeDetector) {
		this.activity = activity;
		this.swipeDetector = swipeDetector;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (swipeDetector.swipeDetected()) {
			PhotoData photo = (PhotoData)activity.adapter.getItem(position);
			AlertDialog alert = new AlertDialog.Builder(activity).create();
			alert.setTitle(activity.getString(R.string.delete_photo_confirmation));
			// Not cancelable, so the user must answer yes or no to dismiss it.
			alert.setCancelable(false);
			// Passing this listener lets DeleteConfirmListener reach the activity and refresh the
			// list after deleting.
			alert.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.yes),
					new DeleteConfirmListener(this,photo));
			alert.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.no),
					new CancelDeleteListener(this));
			alert.setIcon(android.R.drawable.ic_dialog_alert);
			alert.show();
		} else {
			activity.openPhoto(position);
		}
	}
}
