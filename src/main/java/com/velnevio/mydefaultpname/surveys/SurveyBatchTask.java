/*
 * Callable that sets the SurveyDao's conference client and event IDs on each survey in the
 * Iterable, passes each one to the DAO's createOrUpdate, and returns null.
 */
package com.velnevio.mydefaultpname.surveys;

import java.util.concurrent.Callable;

final class SurveyBatchTask implements Callable {
	final SurveyDao outerObject;
	final Iterable surveys;

	SurveyBatchTask(SurveyDao o, Iterable iterable) {
		outerObject = o;
		surveys = iterable;
	}

	@Override
	public final Object call() throws Exception {
		// An unchecked cast of the raw Iterable; an element that is not SurveyData fails with
		// ClassCastException only when the loop reaches it.
		for (SurveyData surveyData : (Iterable<SurveyData>) surveys) {
			surveyData.setAppClientID(outerObject.getConference().getClientId());
			surveyData.setAppEventID(outerObject.getConference().getEventId());
			outerObject.dao.createOrUpdate(surveyData);
		}
		return null;
	}
}
