/*
 * Decides what a tap or a swipe on a schedule row does, using the SwipeDetector to tell the two
 * apart. A swipe asks for confirmation before deleting: the downloaded files for a bookmarkable
 * row, or the meeting itself otherwise. A tap opens the row's presentation or meeting by its id.
 * Each dialog is kept in the activity's dialog field.
 */
package com.velnevio.mydefaultpname.meeting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final MyScheduleSearchActivity activity;
	final SwipeDetector  detector;
	
	SearchItemClickListener(MyScheduleSearchActivity activity, SwipeDetector detector) {
		this.activity = activity;
		this.detector = detector;
	}

	public final void onItemClick(AdapterView<?> parent, final View view, final int pos, final long id) {
		MeetingListItem item = (MeetingListItem) activity.adapter.getItem(pos);
		
		// Does the user want to view\delete the presentation or schedule item?
		if (detector.swipeDetected()) {
			if (item.isBookmarkable()) {
				// Swiping a bookmarkable row that has no downloaded files does nothing.
				if (item.getPresentation().hasDownloadedFiles(false)) {
					// Confirm deleting the presentation's downloaded content
					activity.dialog = new AlertDialog.Builder(activity).create();
            		activity.dialog.setTitle(activity.getString(R.string.delete_content_confirmation));
            		// Not cancelable, so the user must answer yes or no.
            		activity.dialog.setCancelable(false);
            		activity.dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.yes), new DeleteConfirmListener2(this, item));            		
            		activity.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.no), new DeleteCancelListener(this));
            		activity.dialog.setIcon(android.R.drawable.ic_dialog_alert);
            		activity.dialog.show();
				}
			} else {
				// Show confirmation dialog for schedule deletion
				activity.dialog = new AlertDialog.Builder(activity).create();
				activity.dialog.setTitle(activity.getString(R.string.delete_verification));
				activity.dialog.setMessage(String.format(activity.getString(R.string.meeting_delete_verification), item.getMeetingData().getTitle()));
				// Unlike the delete-content prompt, this one can be dismissed with the back key.
				activity.dialog.setCancelable(true);
				activity.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new AddMeetingConfirmListener(this, item));
				activity.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DismissDialogListener(this));
				activity.dialog.show();
			}
		} 

		// Does the user want to view the presentation or schedule item?
		else {	
			if (item.isBookmarkable()) {
				// The item id serves as the presentation id for bookmarkable rows and as the
				// meeting id otherwise.
				Navigator.openPresentation(activity, item.getId());
			} else {
				MeetingActivity.launch(activity, item.getId());
			}
		}

	}

}
