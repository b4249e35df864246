/*
 * Bookmark toggle for the poster display screen. It reloads the shown poster from the database,
 * flips its bookmark for the current account and saves it, then queues a "PosterData" sync record
 * carrying the account's post data. A database error shows a short toast instead of any of the
 * later steps.
 */
package com.velnevio.mydefaultpname.posters;

import android.widget.Toast;

import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

final class PosterBookmarkToggle implements BookmarkToggle {
	final PosterDisplayActivity activity;
	
	PosterBookmarkToggle(PosterDisplayActivity a) {
		activity = a;
	}

	@Override
	public final void toggleBookmark() {
		try {
			Dao<PosterData, String> posterDao = 
					activity.getDatabaseHelper().getDao(PosterData.class);
			// Refreshing first makes the toggle act on the stored bookmark value rather than on
			// the copy the activity has held since it opened.
			posterDao.refresh(activity.poster);
			activity.poster.toggleBookmark(activity.getAccountDetails());
			
			// after updating poster then update sync data
			posterDao.update(activity.poster);

			SyncDataDao syncDao =
					new SyncDataDao(activity, activity.getConference());
			SyncData syncData = new SyncData();
			syncData.setDataId(activity.poster.getPosterID());
			syncData.setDataType("PosterData");
			syncData.setPostData(
					activity.poster.getSyncPostData(activity.getAccountDetails()));
			syncDao.addData(syncData);
			syncDao.close();
		} catch (SQLException e) {
			Toast.makeText(activity, "There was an error updating the database.",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final boolean isBookmarked() {
		// Reads the in-memory poster, which the toggle above has just refreshed and changed, so no
		// extra query is needed.
		return StringUtils.isYes(activity.poster.getBookmarked());
	}
}
