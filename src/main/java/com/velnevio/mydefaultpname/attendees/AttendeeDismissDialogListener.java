/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, and leaves
 * the profile activity untouched.
 */
package com.velnevio.mydefaultpname.attendees;

import android.content.DialogInterface;

final class AttendeeDismissDialogListener implements DialogInterface.OnClickListener {
	final AttendeeProfileActivity activity;

	AttendeeDismissDialogListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	  	dialog.dismiss();
	}
}
