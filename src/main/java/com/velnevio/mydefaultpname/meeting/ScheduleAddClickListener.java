/*
 * Click handler for the add button on the schedule search screen. It opens MeetingActivity with no
 * meeting id.
 */
package com.velnevio.mydefaultpname.meeting;

import android.view.View;

final class ScheduleAddClickListener implements View.OnClickListener {

	final MyScheduleSearchActivity activity;
	
	ScheduleAddClickListener(MyScheduleSearchActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// add mode
		MeetingActivity.launch(activity, null);
	}

}
