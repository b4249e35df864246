/*
 * Favorite handler that loads the booths with the given IDs in the conference of the given event
 * ID. It saves each booth with its visited flag set to "1"; it only sets the flag and never clears
 * it.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.favorites.FavoriteHandler;

import java.util.List;

/**
 * Marks the given booths as visited and saves that on the booth
 * details.
 * 
 *
 */
public final class BoothVisitedMarker implements FavoriteHandler {

	@Override
	public void handle(String eventId, String[] boothIds) {
		Conference conference = Conference.getConference(eventId);
		BoothDao dao = new BoothDao(
				EventScribeApplication.getInstance(), conference);
		List<BoothData> boothsToUpdate = dao.getByIds(boothIds);
		for (BoothData bd : boothsToUpdate) {
			bd.setVisited("1");
			// Each booth is written back with its own update call.
			dao.update2(bd);
		}
		dao.close();
	}
	

}
