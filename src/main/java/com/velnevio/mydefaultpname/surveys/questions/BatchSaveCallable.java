/*
 * Stamps each question with the owning DAO's conference client and event ids, then creates or
 * updates it through that DAO's table DAO; QuestionDao runs the whole loop as one batch task.
 */
package com.velnevio.mydefaultpname.surveys.questions;

import java.util.concurrent.Callable;

final class BatchSaveCallable implements Callable {

	final Iterable presList;
	final QuestionDao owner;

	BatchSaveCallable(QuestionDao owner, Iterable presList) {
		this.owner = owner;
		this.presList = presList;
	}

	@Override
	public final Object call() throws Exception {
		for (QuestionData data : (Iterable<QuestionData>) presList) {
			data.setAppClientID(owner.getConference().getClientId());
			data.setAppEventID(owner.getConference().getEventId());

			owner.dao.createOrUpdate(data);
		}

		return null;
	}
}
