/*
 * Click handler that passes its TaskDisplayActivity to the static TaskDisplayActivity.submitAnswer
 * whenever the attached view is tapped.
 */
package com.velnevio.mydefaultpname.tasks;

import android.view.View;

final class ScanClickListener implements android.view.View.OnClickListener {

	final TaskDisplayActivity activity;

	ScanClickListener(TaskDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TaskDisplayActivity.submitAnswer(activity);
	}
}
