/*
 * Click handler that shows one booth through Navigator.showBooth, with both the owning
 * TaskDisplayActivity and the booth fixed when the listener is built.
 */
package com.velnevio.mydefaultpname.tasks;

import android.view.View;

import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class BoothClickListener implements android.view.View.OnClickListener {


	final TaskDisplayActivity activity;
	final BoothData booth;

	BoothClickListener(TaskDisplayActivity activity, BoothData booth) {
		this.activity = activity;
		this.booth = booth;
	}

	@Override
	public final void onClick(View v) {
		Navigator.showBooth(activity, booth);
	}
}
