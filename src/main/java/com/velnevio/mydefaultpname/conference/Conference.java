/*
 * Bundles the account, config, app and settings records for one event. getConference builds it by
 * querying ORMLite tables by event ID: config and account through DatabaseHelper, app through
 * AppDatabaseHelper, and settings through AppUtils. Each of the three loaders takes the first
 * matching row and returns null if none matches or a SQLException occurs, so any of those three
 * parts can be null.
 */
package com.velnevio.mydefaultpname.conference;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

/**
 *     The Conference class provides a bundle of the app info, account info, and config info for
 *   a specific meeting.
 */
public class Conference implements Serializable {
	/** For Serialized object */
	private static final long serialVersionUID = -5835199953829695395L;

	private AccountDetails account = null;
	public AccountDetails getAccount() {
		return account;
	}

	private ConfigInfo config = null;
	public ConfigInfo getConfig() {
		return config;
	}

	private AppInfo app = null;
	public AppInfo getApp() {
		return app;
	}
	
	private SettingsInfo settings = null;
	public SettingsInfo getSettings() {
		return settings;
	}
	
	/**
	 * Both IDs come from the app record and need it to be non-null.
	 */
	public String getEventId() {
		return app.getEventID();
	}
	
	public String getClientId() {
		return app.getClientID();
	}

	/**
	 * config is the only part that can be replaced after construction.
	 */
	public void setConfig(ConfigInfo config) {
		this.config = config;
	}

	public Conference(AccountDetails account, ConfigInfo config, AppInfo app, SettingsInfo settings) {
		super();
		this.account = account;
		this.config = config;
		this.app = app;
		this.settings = settings;
	}

	/**
	 * Builds the conference for the supplied event ID.
	 */
	public static Conference getConference(String eventId) {
		// Arguments are evaluated left to right, so the lookups run as account, config, app, then
		// settings.
		Conference conference =
				new Conference(loadAccount(eventId), loadConfig(eventId), loadApp(eventId),
						AppUtils.loadSettingsInfo(EventScribeApplication.getInstance()));

		return conference;
	}

	private static ConfigInfo loadConfig(String eventId) {
		DatabaseHelper db = DatabaseHelper.getInstance(EventScribeApplication.getInstance());
		ConfigInfo config = null;
		Dao<ConfigInfo,Integer> configDao = db.getTableDao(ConfigInfo.class);
		try {
			QueryBuilder<ConfigInfo,Integer> configQB = configDao.queryBuilder();
			// Matches on appEventID, while loadApp filters on the column eventID.
			configQB.where().eq("appEventID", eventId);
			config = configDao.queryForFirst(configQB.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// The helper is closed in finally, after both success and failure.
			db.close();
		}
		return config;
	}

	private static AppInfo loadApp(String eventId) {
		AppDatabaseHelper appHelper = AppDatabaseHelper.getInstance(EventScribeApplication.getInstance());
		AppInfo app = null;
		try{
			Dao<AppInfo,Integer> dao = appHelper.getTableDao(AppInfo.class);
			QueryBuilder<AppInfo,Integer> qb = dao.queryBuilder();
			
			qb.where().eq("eventID", eventId);
			// queryForFirst yields null when no app row has this eventID.
			app = dao.queryForFirst(qb.prepare());
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			appHelper.close();
		}
		return app;
	}

	private static AccountDetails loadAccount(String eventId) {
		DatabaseHelper db = DatabaseHelper.getInstance(EventScribeApplication.getInstance());
		AccountDetails account = null;
		try {
			Dao<AccountDetails, Integer> dao = db.getTableDao(AccountDetails.class);
			QueryBuilder<AccountDetails, Integer> qb = dao.queryBuilder();
			qb.where().eq("appEventID", eventId);
			// queryForFirst returns null when no row matches, which triggers the diagnostics
			// below.
			account = dao.queryForFirst(qb.prepare());
		} catch (SQLException e1) {
			Crashlytics.logException(e1);
		}
		if (account == null) {
			try {
				Dao<AccountDetails, Integer>dao = db.getTableDao(AccountDetails.class);
				QueryBuilder<AccountDetails, Integer>qb = dao.queryBuilder();
				
				// With no where clause this fetches every account row, whose count and contents
				// are written to the Crashlytics log to show what was stored.
				List<AccountDetails> temp = dao.query(qb.prepare());
				Crashlytics.log("account size: " + temp.size());
				for (AccountDetails ad : temp) {
					Crashlytics.log(ad.toString());
				}
				
			} catch (SQLException e) {
				Crashlytics.logException(e);
			}
			try {
				// The exception is thrown and caught here only to be logged to Crashlytics, so the
				// method still returns null to the caller.
				throw new NullPointerException("Account Details is null within Conference getAccountDetails");
			} catch (NullPointerException ex) {
				Crashlytics.logException(ex);
			}
		}
		return account;
	}

}
