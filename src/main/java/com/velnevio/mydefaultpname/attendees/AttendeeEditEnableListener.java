/*
 * Puts the profile activity into edit mode on click by calling setEditable with true, ignoring the
 * clicked view.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

/**
 * Turns editing on.
 */
final class AttendeeEditEnableListener implements View.OnClickListener {
	final AttendeeProfileActivity activity;

	AttendeeEditEnableListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

	@Override public final void onClick(View p0) {
  		activity.setEditable(true);
}
}
