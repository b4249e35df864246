/*
 * Copies the Canadian province picked in a spinner into the activity's state field. Position 0 is
 * ignored, and canadaProvinces must be indexed the same way as the spinner entries.
 */
package com.velnevio.mydefaultpname.attendees;

import android.view.View;
import android.widget.AdapterView;

final class AttendeeStateListSelectListener implements AdapterView.OnItemSelectedListener {
  final AttendeeProfileActivity activity;

	AttendeeStateListSelectListener(AttendeeProfileActivity activity) {
	  	this.activity = activity;
	  }

  	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	    if(position != 0) {
	    	activity.state_et.setText(activity.canadaProvinces.get(position));
	    }
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}
}
