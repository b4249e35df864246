/*
 * Callable that stamps every sponsor in the given Iterable with the owning SponsorDao's conference
 * client and event IDs, then creates or updates each one through that DAO's dao field, and returns
 * null.
 */
package com.velnevio.mydefaultpname.sponsors;

import java.util.concurrent.Callable;

final class SponsorBatchTask implements Callable
	{
		final SponsorDao outerObject;
		final Iterable sponsors;
		SponsorBatchTask(SponsorDao o, Iterable i) {
			outerObject = o;
			sponsors = i;
		}
		
		@Override
		public final Object call() throws Exception {
			for(Object sponsor: sponsors) {
				// The Iterable is raw, so an element that is not SponsorData throws
				// ClassCastException here, after the earlier elements have already gone to
				// createOrUpdate.
				SponsorData sponsorData = (SponsorData)sponsor;
				// Both IDs must be set before saving, because SponsorData marks these columns
				// canBeNull=false.
				sponsorData.setAppClientID(outerObject.getConference().getClientId());
				sponsorData.setAppEventID(outerObject.getConference().getEventId());
				outerObject.dao.createOrUpdate(sponsorData);
			}
			return null;
		}
	}
