/*
 * Opens the speakers screen for the presentation the activity holds, reading its id when clicked
 * rather than when the listener is built.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

/** Opens the speaker bios of the shown presentation. */
final class SpeakersClickListener implements View.OnClickListener {
	final PresentationDisplayActivity activity;

	SpeakersClickListener(PresentationDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openPresentationSpeakers(activity, activity.presentation.getId());
	}
}
