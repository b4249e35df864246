/*
 * On any dialog button, sets the account's share flag to "0" and only then lets the profile
 * activity finish the share flow.
 */
package com.velnevio.mydefaultpname.attendees;

import android.content.DialogInterface;

final class AttendeeShareDialogListener implements DialogInterface.OnClickListener {
	final AttendeeProfileActivity activity;

	AttendeeShareDialogListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    activity.getAccountDetails().setAccountShareFlag("0");
	    activity.finishShare();
	}
}
