/*
 * Toggles one user's bookmark when its icon is tapped. It flips the icon and the bookmarked flag
 * between "1" and "0" and writes the user back through AppUserDao. It then pushes the change with
 * AppUserSyncTask, using the adapter's conference and its account. Each DAO is closed right after
 * its single use.
 */
package com.velnevio.mydefaultpname.appusers;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class AppUserBookmarkListener implements View.OnClickListener {

final AppUserAdapter adapter;
AppUser appUser = null;

	
	public AppUserBookmarkListener(AppUserAdapter adapter, AppUser appUser) {
		this.adapter = adapter;
		this.appUser = appUser;
	}
	
	@Override
	public final void onClick(final View v) {
		// Any value isYes rejects counts as not bookmarked, so the flag becomes "1".
		if (StringUtils.isYes(appUser.getBookmarked())) {
			adapter.imageLoader.displayImage((ImageView)v, "drawable://2130837711");
			appUser.setBookmarked("0");
		} else {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837712");
			appUser.setBookmarked("1");
		}
		
		final AppUserDao appUserDao = new AppUserDao(adapter.getContext(), null);
		appUserDao.update2(appUser);
		appUserDao.close();
		
		SyncDataDao sdd = new SyncDataDao(EventScribeApplication.getInstance(), adapter.conference);
		AppUserSyncTask aust = new AppUserSyncTask(sdd, appUser, adapter.conference.getAccount());
		aust.sync();
		sdd.close();
	}

}
