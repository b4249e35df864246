/*
 * Stamps every speaker in a batch with the manager's conference client and event IDs, then creates
 * or updates each one through the manager's dao; call returns null.
 */
package com.velnevio.mydefaultpname.booths.speakers;

import java.util.concurrent.Callable;

/**
 * BoothSpeakerBatchTask updates and populates a batch of speakers for a
 * exhibitor.
 *
 */
/* package */final class BoothSpeakerBatchTask implements
		Callable<Object> {
	final BoothSpeakerManager manager;
	final Iterable<BoothSpeakerData> speakers;

	/* package */BoothSpeakerBatchTask(BoothSpeakerManager manager,
			Iterable<BoothSpeakerData> speakers) {
		this.manager = manager;
		this.speakers = speakers;
	}

	@Override
	public Object call() throws Exception {
		for (BoothSpeakerData speaker : speakers) {
			// Both IDs are set before saving because BoothSpeakerData declares its appClientID and
			// appEventID columns as not nullable.
			speaker.setAppClientID(manager.getConference().getClientId());
			speaker.setAppEventID(manager.getConference().getEventId());
			manager.dao.createOrUpdate(speaker);
		}
		return null;
	}
}
