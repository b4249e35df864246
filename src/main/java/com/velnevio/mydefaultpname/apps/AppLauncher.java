/*
 * Switches the app into one event. It publishes the chosen AppInfo, the first settings row and the
 * saved event and client ids to application-wide state, and clears the config. It then starts
 * either the banner screen or the first queued intent. The AppInfo comes from the caller or from
 * the first AccountInfoDao row whose eventID matches. launchEvent reads appInfo without a null
 * check.
 */
package com.velnevio.mydefaultpname.apps;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.settings.SettingsDao;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

public final class AppLauncher extends ContextWrapper {
	
	AppInfo appInfo;

	public AppLauncher(Context base, AppInfo appInfo) {
		super(base);
		this.appInfo = appInfo;
	}
	
	public AppLauncher(Context base, AccountInfoDao aid, String eventId) {
		super(base);
		QueryParams q = new QueryParams();
		q.addEquals("eventID", eventId);
		aid.queryFirst(q);
		
		
		appInfo = aid.queryFirst(q);
	}
	
	public final void launchEvent() {
		
		// Set the app info that is selected
		EventScribeApplication.setAppInfo(appInfo);
		
		// Get and set the config data
		final SettingsDao sd = new SettingsDao(getApplicationContext());
		final SettingsInfo settings = 
			sd.queryFirst(new QueryParams());
		sd.close();
		EventScribeApplication.setSettingsInfo(settings);
		CurrentUserPrefs.saveLoadedIds(appInfo.getEventID(), appInfo.getClientID());
		// Config is set to null here, so the previously selected event's config is not left in
		// application state.
		EventScribeApplication.setConfigInfo(null);
		
		// If they have completed logging in before
		if (appInfo.isLoggedIn()) {
			final AccountDetailsDao add = new AccountDetailsDao(getBaseContext());		
			final QueryParams q = new QueryParams();
			q.addEquals("appClientID", appInfo.getClientID()).addEquals("appEventID", appInfo.getEventID());
			final AccountDetails acctInfo = add.queryFirst(q);
			add.close();
			// Set the AccountDetails
			EventScribeApplication.setAccountDetails(acctInfo);
			
			// Load the banner module
			startActivity(new Intent(getBaseContext(), BannerActivity.class));
		} else { 
			// Use the queue intents to set up the correct intent queue
			QueueIntents.getInstance();
			startActivity(QueueIntents.createFirstDelegatedIntent(getBaseContext()));
		}
	}
}
