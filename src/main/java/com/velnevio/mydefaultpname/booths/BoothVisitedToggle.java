/*
 * Menu action for the booth display screen that reports whether the shown booth is visited and
 * flips that flag on tap. The change is saved locally, announced on the EventBus, queued as a
 * SyncData record, and then pushed by starting a sync.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

/**
 * Can be added to the Booth actions to add the 'Visited' icon.
 * 
 *
 */
final class BoothVisitedToggle implements
		com.velnevio.mydefaultpname.menu.MenuActionCallback {
	
	final BoothDisplayActivity activity;
	
	BoothVisitedToggle(BoothDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isActive() {
		return com.velnevio.mydefaultpname.utils.StringUtils.isYes(activity.booth.getVisited());
	}
	
	@Override
	public void onAction() {
		// Any value that isYes rejects counts as unvisited, so the flag becomes "1".
		if (com.velnevio.mydefaultpname.utils.StringUtils.isYes(activity.booth.getVisited())) {
			activity.booth.setVisited("0");
		} else {
			activity.booth.setVisited("1");
		}
		activity.boothDao.update2(activity.booth);
		de.greenrobot.event.EventBus.getDefault().post(
				new com.velnevio.mydefaultpname.booths.ui.BoothVisitedRefreshEvent(activity.booth));
		
		final SyncDataDao sdDao = new SyncDataDao(activity.getApplicationContext(), activity.getConference());
		final SyncData sd = new SyncData();
		sd.setDataId(activity.booth.getBoothID());
		sd.setDataType("BoothData");
		// The post data is built from the conference account; a sync handler then splits it into
		// URL fields.
		sd.setPostData(activity.booth.getSyncPostData(activity.getConference().getAccount()));
		
		// The record is stored before startSync receives it.
		sdDao.addData(sd);
		sdDao.close();

		com.velnevio.mydefaultpname.navigation.Navigator.startSync(activity.getApplicationContext(), sd);
	}

}
