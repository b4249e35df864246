package com.velnevio.mydefaultpname.service;

/**
 * A thread that doubles the back-off delay of the auto sync service
 * and then sleeps for that delay, capped at 30 minutes.
 */
final class AutoSyncBackoffThread extends Thread {
	
	final AutoSyncService service;

	/**
	 * Instantiates a new auto sync backoff thread.
	 *
	 * @param service the service whose delay is doubled
	 */
	@SuppressWarnings("hiding")
	AutoSyncBackoffThread(AutoSyncService service) {
		this.service = service;
	}

    @Override
    public final void run() {
        try {
                // Stores the doubled delay back on the service before sleeping, so each run
                // doubles again: 60000 becomes 120000, never above 1800000 ms.
                sleep(service.syncDelay = Math.min(1800000, 
                		//Doubling the syncDelay for each iteration
                		service.syncDelay * 2)); //30min 1800000
        } catch (Exception e) {}
    }
}
