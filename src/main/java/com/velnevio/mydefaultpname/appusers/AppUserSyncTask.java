/*
 * Records an app user bookmark change as a SyncData row keyed by the target user and hands that
 * row to the sync service. AppUserSyncHandler later splits the same post data to build the push
 * request.
 */
package com.velnevio.mydefaultpname.appusers;

import android.text.TextUtils;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues an app user bookmark change and starts the sync that pushes it.
 */
public final class AppUserSyncTask {

	private SyncDataDao dao = null;
	private AppUser appUser = null;
	private AccountDetails account = null;

	public AppUserSyncTask(final SyncDataDao dao, final AppUser appUser, final AccountDetails account) {
		this.dao = dao;
		this.appUser = appUser;
		this.account = account;
	}

	public void sync() {
		SyncData data = new SyncData();
		data.setDataId(appUser.getAccountID());
		data.setDataType(SyncData.APP_USER);
		List<String> postData = new ArrayList<String>();
		postData.add(account.getAppEventID());
		postData.add(account.getAccountID());
		postData.add(account.getAccountKey());
		postData.add(appUser.getAccountID());
		// Unix time in whole seconds: 1700000000999 ms becomes "1700000000".
		postData.add("" + (System.currentTimeMillis() / 1000L));
		postData.add(appUser.getBookmarked());
		// This order must match the indexes AppUserSyncHandler reads after splitting on "@@@".
		data.setPostData(TextUtils.join("@@@", postData));
		// The row is stored before the sync is started with it.
		dao.addData(data);

		Navigator.startSync(EventScribeApplication.getInstance(), data);
	}
}
