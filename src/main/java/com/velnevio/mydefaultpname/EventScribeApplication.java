/*
 * Holds the running Application instance and process-wide caches of the config, app, account,
 * settings and container records, each read from its DAO on first request. The config, app and
 * account lookups filter by the loadedClientID and loadedEventID values in CurrentUserPrefs. After
 * those change, clearCache must be called so the next getter reloads matching rows. Getters use
 * double-checked locking on volatile fields, while the setters assign without the lock. Every DAO
 * is built with the static instance, which is assigned only at the end of onCreate.
 */
package com.velnevio.mydefaultpname;

import android.app.Application;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.api.AppComponent;
import com.velnevio.mydefaultpname.api.ComponentImpl;
import com.velnevio.mydefaultpname.api.ContextModule;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.ConfigInfoDao;
import com.velnevio.mydefaultpname.container.ContainerInfo;
import com.velnevio.mydefaultpname.container.ContainerInfoDao;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class EventScribeApplication extends Application {

	private static EventScribeApplication instance;

	/**
	 * These fields are volatile so that a reference published inside the synchronized block is
	 * fully seen by threads that read it outside the lock.
	 */
	private static volatile ConfigInfo configInfo = null;
	private static volatile AppInfo appInfo = null;
	private static volatile AccountDetails accountDetails = null;
	private static volatile SettingsInfo settingsInfo = null;
	private static volatile ContainerInfo containerInfo = null;
	private static volatile HomeScreenGrid homeScreenGrid = null;

	private AppComponent component;
	
	public static EventScribeApplication getInstance() {
		return instance;
	}

	public static ContainerInfo getContainerInfo() {
		// The unlocked check comes first, then a second check under the class lock, so concurrent
		// first calls run only one query. A null result leaves the field null, and the query
		// repeats on the next call.
		if (containerInfo == null) {
			synchronized (EventScribeApplication.class) {
				if (containerInfo == null) {
					ContainerInfoDao dao = new ContainerInfoDao(instance);
					// Empty QueryParams, so this takes the first container row with no client or
					// event filter.
					containerInfo = dao.queryFirst(new QueryParams());
					dao.close();
				}
			}
		}
		
		return containerInfo;
	}

	public static ConfigInfo getConfigInfo() {
		if (configInfo == null) {
			synchronized (EventScribeApplication.class) {
				if (configInfo == null) {
					ConfigInfoDao dao = new ConfigInfoDao(instance);
					QueryParams params = new QueryParams();
					params.addEquals("appClientID", CurrentUserPrefs.getValue("loadedClientID")).addEquals("appEventID", CurrentUserPrefs.getValue("loadedEventID"));
					configInfo = dao.queryFirst(params);
					dao.close();
				}
			}
		}
		
		return configInfo;
	}

	
	public static void setConfigInfo(ConfigInfo configInfo2) {
		configInfo = configInfo2;
	}
	
	
	public static AppInfo getAppInfo() {
		if (appInfo == null) {
			synchronized (EventScribeApplication.class) {
				if (appInfo == null) {
					AccountInfoDao dao = new AccountInfoDao(instance);
					QueryParams params = new QueryParams();
					// This table uses the column names clientID and eventID rather than
					// appClientID and appEventID.
					params.addEquals("clientID", CurrentUserPrefs.getValue("loadedClientID")).addEquals("eventID", CurrentUserPrefs.getValue("loadedEventID"));
					appInfo = dao.queryFirst(params);
					dao.close();
				}
			}
		}

		return appInfo;
	}


	public static void setAppInfo(AppInfo appInfo2) {
		appInfo = appInfo2;
	}

	
	public static AccountDetails getAccountDetails() {
		if (accountDetails == null) {
			synchronized (EventScribeApplication.class) {
				if (accountDetails == null) {
					AccountDetailsDao dao = new AccountDetailsDao(instance);
					QueryParams params = new QueryParams();
					params.addEquals("appClientID", CurrentUserPrefs.getValue("loadedClientID")).addEquals("appEventID", CurrentUserPrefs.getValue("loadedEventID"));
					accountDetails = dao.queryFirst(params);
					dao.close();
				}
			}
		}
		
		return accountDetails;
	}
	
	
	public static void setAccountDetails(AccountDetails details) {
		accountDetails = details;
	}
	
	public static SettingsInfo getSettingsInfo() {
		if (settingsInfo == null) {
			synchronized (EventScribeApplication.class) {
				if (settingsInfo == null) {
					settingsInfo = AppUtils.loadSettingsInfo(instance);
				}
			}
		}
		return settingsInfo;
	}

	
	public static void setSettingsInfo(SettingsInfo newSettingsInfo) {
		settingsInfo = newSettingsInfo;
	}


	public static void setHomeScreenGrid(HomeScreenGrid newGrid) {
		synchronized (EventScribeApplication.class) {
			homeScreenGrid = newGrid;
		}
	}

	@Override
	public void onCreate() {
		// Forces the AsyncTask class to be loaded here.
		try {
			// Loads AsyncTask during application start-up, on the thread running onCreate; a
			// missing class is ignored.
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException t) {
		}

		super.onCreate();

		component = ComponentImpl.builder().setEventScribeModule(
				new ContextModule(this)).build();

		Crashlytics crashlyticsKit = new Crashlytics();
		Fabric.with(this,
				crashlyticsKit);

		// Assigned last, so getInstance returns null until onCreate has finished.
		instance = this;

	}

	
	public static void clearCache() {
		// homeScreenGrid is not reset here, only the five lazily loaded values.
		configInfo = null;
		appInfo = null;
		containerInfo = null;
		accountDetails = null;
		settingsInfo = null;
	}
}
