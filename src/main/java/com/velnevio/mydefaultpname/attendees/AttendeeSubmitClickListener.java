/*
 * Click handler for the submit control that routes to the activity's submit method; extending
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does
 * not submit twice.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submit Changes.
 */
final class AttendeeSubmitClickListener extends DebouncingOnClickListener {
	final AttendeeProfileActivity$$ViewBinder binder;
  	final AttendeeProfileActivity activity;

  	AttendeeSubmitClickListener(AttendeeProfileActivity$$ViewBinder binder, AttendeeProfileActivity activity) {
  		this.binder = binder;
	  	this.activity = activity;
	  }

  	@Override public final void doClick(View p0) {
  		activity.submit(p0);
	  }
}
