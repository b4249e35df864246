package com.velnevio.mydefaultpname.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Base64;

import com.velnevio.mydefaultpname.CalendarFavsSelectionActivity;
import com.velnevio.mydefaultpname.ContentViewerActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.HomeActivity;
import com.velnevio.mydefaultpname.WifiRequiredActivity;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.BasicProfileActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.posters.PosterQualitySelectionActivity;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * Application wide helpers.
 */
public final class AppUtils {

	private AppUtils() {
		//prevent instantiation
	}

	/**
	 * Decodes a Base64 value of the server feeds into UTF-8 text.
	 */
	public static String decodeBase64(String value) {
		if (value == null || value.length() == 0) {
			return value;
		}
		return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	/**
	 * @return whether the account's access level is one of the config's slide (and handout) access levels;
	 * an event without slide access levels is open to every account
	 */
	public static boolean meetsAccessLevel(AccountDetails account, ConfigInfo config) {
		String allowedLevels = config.getSlideAccessLevel();
		if (!StringUtils.hasText(allowedLevels)) {
			return true;
		}
		String level = account.getAccountAccessLevel();
		return StringUtils.hasText(level) && allowedLevels.contains(level);
	}

	/**
	 * Loads the app settings, creating the default row on first use.
	 */
	public static SettingsInfo loadSettingsInfo(Context context) {
		Dao<SettingsInfo, Integer> dao = AppDatabaseHelper.getInstance(context).getTableDao(SettingsInfo.class);
		SettingsInfo settings = null;
		try {
			settings = dao.queryBuilder().queryForFirst();
			if (settings == null) {
				settings = new SettingsInfo();
				dao.create(settings);
			}
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
		return settings;
	}

	/**
	 * Returns the next screen of the event start: the terms and the front matter to accept, the download
	 * preferences (Wi-Fi, poster quality, calendar), the basic profile, and then the event's home.
	 */
	public static Intent getStartIntent(Context context, AccountDetails account, AppInfo app) {
		Conference conference = Conference.getConference(app.getEventID());
		ConfigInfo config = conference.getConfig();
		SettingsInfo settings = conference.getSettings();
		Intent intent;
		if (config.requiresTermsConditionsSigned() && !account.isPrivacySigned()) {
			intent = new Intent(context, ContentViewerActivity.class);
			intent.putExtra("contentID", 1);
		} else if (config.requiresFrontMatterSigned() && !account.isFrontMatterSigned()) {
			intent = new Intent(context, ContentViewerActivity.class);
			intent.putExtra("contentID", 2);
		} else if (!settings.isWifiDownloadSet()) {
			intent = new Intent(context, WifiRequiredActivity.class);
		} else if (config.hasPosters() && !account.isPosterQualitySet()) {
			intent = new Intent(context, PosterQualitySelectionActivity.class);
		} else if (!settings.isCalendarOptionSet()) {
			intent = new Intent(context, CalendarFavsSelectionActivity.class);
		} else if (config.hasAppUsers() && !account.isBasicProfilePosted()) {
			intent = new Intent(context, BasicProfileActivity.class);
		} else if (config.getHomeScreenVersion() > 1) {
			intent = new Intent(context, BrickWallActivity.class);
		} else {
			intent = new Intent(context, HomeActivity.class);
		}
		return intent;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * @return the screen size class (1 small, 2 normal, 3 large, 4 xlarge) for the container feed's images
	 */
	public static int getScreenSizeBucket() {
		return EventScribeApplication.getInstance().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
	}
}
