/*
 * Takes the profile activity out of edit mode on click by calling setEditable with false, ignoring
 * the clicked view.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

/**
 * Turns editing off.
 */
final class AttendeeEditDisableListener implements View.OnClickListener {
	final AttendeeProfileActivity activity;

	AttendeeEditDisableListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

	@Override public final void onClick(View p0) {
  		activity.setEditable(false);
}
}
