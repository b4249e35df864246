package com.velnevio.mydefaultpname.service;

import android.widget.Toast;

import com.velnevio.apic2016.R;

/**
 * A {@link Runnable} instance that displays a success message
 * for the manual sync to the user.
 */
final class SyncSuccessToast implements Runnable {
	
	final ManualSyncService service;

	/**
	 * Instantiates a new sync success toast.
	 *
	 * @param service the service that implements this runnable
	 */
	@SuppressWarnings("hiding")
	SyncSuccessToast(ManualSyncService service) {
		this.service = service;
	}
	
	@Override
	public final void run() {
		Toast.makeText(service,
				service.getString(R.string.sync_success),
				Toast.LENGTH_LONG).show();
	}
}
