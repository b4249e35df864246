package com.velnevio.mydefaultpname.service;

import android.widget.Toast;

import com.velnevio.apic2016.R;

/**
 * A {@link Runnable} instance that informs the user that
 * the manual sync could not start due to a lack of network access.
 */
final class SyncNotReadyToast implements Runnable {
	
	final ManualSyncService service;

	/**
	 * Instantiates a new sync not ready toast.
	 *
	 * @param service the service that implements this runnable
	 */
	@SuppressWarnings("hiding")
	SyncNotReadyToast(ManualSyncService service) {
		this.service = service;
	}
	
	@Override
	public final void run() {
		Toast.makeText(service,
				service.getString(R.string.internet_not_ready),
				Toast.LENGTH_LONG).show();
	}
}
