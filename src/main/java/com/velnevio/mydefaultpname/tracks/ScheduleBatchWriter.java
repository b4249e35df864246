/*
 * Saves a batch of schedule rows and detects which ones changed compared with their stored copies.
 * Before each row is written, its two change stamps are compared with the existing row, and the
 * ids are sorted into two lists. After the loop, the event id and both lists are sent to
 * ScheduleUpdaterService in one start request.
 */
package com.velnevio.mydefaultpname.tracks;

import android.content.Intent;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.schedules.ScheduleUpdaterService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Final class to perform batch writes to the schedule table
 */
final class ScheduleBatchWriter implements Callable<Object> {

	final ScheduleDao dao;
	final Iterable<ScheduleData> items;
	
	ScheduleBatchWriter(ScheduleDao dao, Iterable<ScheduleData> items) {
		this.dao = dao;
		this.items = items;
	}
	
	@Override
	public Object call() throws Exception {
		
		ArrayList<String> scheduleIds = new ArrayList<String>();
		ArrayList<String> updatedScheduleIds = new ArrayList<String>();
		
		for (ScheduleData data : items) {
			
			// Collect schedules whose stamps changed against the stored copy
			ScheduleData existing = dao.dao.queryForSameId(data);
			// queryForSameId looks up the stored row by this item's id; brand-new schedules return
			// null and are never reported as changed.
			if (existing != null) {
				// A changed slide stamp puts the id in scheduleIds, and a changed second stamp
				// puts it in updatedScheduleIds, so one schedule can appear in both lists.
				if (!existing.getPresentationSlidesChangeUnixStamp().equals(data.getPresentationSlidesChangeUnixStamp())) {
					scheduleIds.add(existing.getScheduleID());
				}
				if (!existing.getPscusu().equals(data.getPscusu())) {
					updatedScheduleIds.add(existing.getScheduleID());
				}
			}

			// Scoping ids are set only after the comparison, so they have no effect on which rows
			// count as changed.
			data.setAppClientID(dao.getConference().getClientId());
			data.setAppEventID(dao.getConference().getEventId());
			dao.dao.createOrUpdate(data);
		}
		
		// Hand the changed schedule ids to the schedule updater service
		String conf = dao.getConference().getEventId();
		
		// The service is started once per batch, even when both lists are empty; if any write
		// throws first, it is not started.
		Intent intent = new Intent(EventScribeApplication.getInstance(), ScheduleUpdaterService.class);
		intent.putExtra("eventId", conf);
		intent.putStringArrayListExtra("scheduleIds", scheduleIds);
		intent.putStringArrayListExtra("updatedScheduleIds", updatedScheduleIds);
		EventScribeApplication.getInstance().startService(intent);
		
		return null;
	}
}
