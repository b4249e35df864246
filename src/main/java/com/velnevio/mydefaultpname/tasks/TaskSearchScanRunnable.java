/*
 * Runnable that, when run, passes the payload of a captured scan result to the task search
 * activity's onTaskCodeScanned.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.qrcodes.ScanPayload;

final class TaskSearchScanRunnable implements Runnable {

	final TaskSearchActivity activity;
	
	final ScanPayload scanResult;
	
	TaskSearchScanRunnable(TaskSearchActivity activity, ScanPayload scanResult) {
		this.activity = activity;
		this.scanResult = scanResult;
	}

	@Override
	public final void run() {
		activity.onTaskCodeScanned(scanResult.getPayload());
	}
}
