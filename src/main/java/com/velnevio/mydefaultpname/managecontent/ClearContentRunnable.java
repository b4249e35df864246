package com.velnevio.mydefaultpname.managecontent;

import com.velnevio.apic2016.R;

/**
 * Tells the user that there is no content to delete.
 * Then, finishes the activity.
 *
 */
final class ClearContentRunnable implements Runnable {
	
	final SearchContentActivity activity;
	
	ClearContentRunnable(SearchContentActivity a) { activity = a; }
	
	@Override
	public final void run() {
		activity.showMessage(activity.getString(R.string.no_content_to_delete));
		activity.finish();
	}
}
