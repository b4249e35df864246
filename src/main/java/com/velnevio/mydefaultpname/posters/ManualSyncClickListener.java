/*
 * Starts the manual sync service when the bound view is clicked, using the application context of
 * the poster display screen the listener was built with.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnevio.mydefaultpname.service.ManualSyncService;

final class ManualSyncClickListener implements View.OnClickListener {
	final PosterDisplayActivity activity;

	ManualSyncClickListener(PosterDisplayActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		Context context = activity.getApplicationContext();
		Intent i = new Intent(context, ManualSyncService.class);
		context.startService(i);
	}
}
