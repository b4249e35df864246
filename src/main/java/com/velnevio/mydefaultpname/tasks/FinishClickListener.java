/*
 * Click handler that closes its TaskDisplayActivity by calling finish whenever the attached view
 * is tapped.
 */
package com.velnevio.mydefaultpname.tasks;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {

	final TaskDisplayActivity activity;
	
	FinishClickListener(TaskDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();		
	}
}
