/*
 * Flips the bookmark flag on the activity's presentation, saves it through the activity's DAO, and
 * queues a "PresentationData" sync record with its post data. isBookmarked reads the same object,
 * so it reflects the change at once.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

/** Bookmarks the shown presentation, saves it and queues its sync. */
final class PresentationBookmarkToggle implements BookmarkToggle {
	final PresentationDisplayActivity activity;

	PresentationBookmarkToggle(PresentationDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void toggleBookmark() {
		activity.presentation.toggleBookmark(!activity.presentation.isBookmarked());
		activity.presentationDao.updatePresentation(activity.presentation);

		SyncDataDao syncDao = new SyncDataDao(activity, activity.getConference());
		SyncData syncData = new SyncData();
		syncData.setDataId(activity.presentation.getId());
		syncData.setDataType("PresentationData");
		syncData.setPostData(activity.presentation.getSyncPostData());
		// A new SyncDataDao is opened for each toggle and closed after its single insert.
		syncDao.addData(syncData);
		syncDao.close();
	}

	@Override
	public final boolean isBookmarked() {
		return activity.presentation.isBookmarked();
	}
}
