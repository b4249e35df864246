/*
 * Keeps a service and a message, then shows that message as a toast through ToastUtils, using the
 * service, each time run is called.
 */
package com.velnevio.mydefaultpname.sync;

import com.velnevio.mydefaultpname.utils.ToastUtils;

final class ShowMessageTask implements Runnable {

	final SyncNowService service;

	final String message;

	ShowMessageTask(final SyncNowService service, final String message) {
		this.service = service;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtils.showToast(service, message);
	}

}
