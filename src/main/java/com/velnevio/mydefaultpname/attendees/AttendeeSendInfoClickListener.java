/*
 * Passes a click to the profile activity's sendInfo method together with the clicked view.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

/**
 * Send info.
 */
final class AttendeeSendInfoClickListener implements View.OnClickListener {
	final AttendeeProfileActivity activity;

	AttendeeSendInfoClickListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

	@Override public final void onClick(View p0) {
  		activity.sendInfo(p0);
	  }
}
