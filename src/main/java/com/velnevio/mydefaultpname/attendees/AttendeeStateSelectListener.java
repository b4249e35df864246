/*
 * Copies the US state picked in a spinner into the activity's state field. Position 0 is ignored,
 * and usStates must be indexed the same way as the spinner entries.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;
import android.widget.AdapterView;

final class AttendeeStateSelectListener implements AdapterView.OnItemSelectedListener {
	final AttendeeProfileActivity activity;

	AttendeeStateSelectListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

  	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	    if(position != 0) {
	    	activity.state_et.setText(activity.usStates.get(position));
	    }
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}
}
