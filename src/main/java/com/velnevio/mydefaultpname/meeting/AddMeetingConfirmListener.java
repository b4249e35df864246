/*
 * Handles the positive button of the delete prompt for a schedule item. It queues a sync record
 * built from the item's meeting data, deletes the local row and closes the dialog. It then re-runs
 * the activity's current filter so the list is rebuilt without the item.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.DialogInterface;

import com.velnevio.mydefaultpname.sync.SyncDataDao;

final class AddMeetingConfirmListener implements DialogInterface.OnClickListener {

	final SearchItemClickListener listener;
	final MeetingListItem item;

	AddMeetingConfirmListener(SearchItemClickListener listener, MeetingListItem item) {
		this.listener = listener;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		item.getMeetingData().createSyncable(listener.activity.getApplicationContext(), new SyncDataDao(listener.activity.getApplicationContext(), listener.activity.getConference()), listener.activity.getConference(), false);
		listener.activity.meetingDataDao.delete2(item.getMeetingData());
		dialog.dismiss();

		listener.activity.runFilter(listener.activity.filterText);
	}

}
