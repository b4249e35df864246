package com.velnevio.mydefaultpname.utils;

import android.content.SharedPreferences;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Convenience methods for dealing with the user system
 *
 */
public final class CurrentUserPrefs {

	/**
	 * Default Context and Shared Preference File
	 *
	 */
	public static SharedPreferences prefs() {
		return EventScribeApplication.getInstance().getSharedPreferences("CurrentUser", 0);
	}

	/**
	 * General Get and Set
	 */

	public static void putValue(final String key, final String value) {
		final SharedPreferences.Editor editor = prefs().edit();
		editor.putString(key, value);
		editor.apply();
	}
	
	public static String getValue(final String key) {
		return prefs().getString(key, "-1");
	}
	


	/**
	 * Loaded Event ID and Loaded Client ID.
	 */
	public static void saveLoadedIds(final String currentEventID, final String currentClientID) {
		putValue("loadedEventID", currentEventID);
		putValue("loadedClientID", currentClientID);
	}

	/**
	 * General Get, Set, and Check for Values that need to be tied to a user.
	 */

	public static String getScopedValue(final String key, final String scopeKey) {
		return getValue(key + scopeKey);
	}
	
	public static void putScopedValue(final String key, final String value, final String scopeKey) {
		putValue(key + scopeKey, value);
	}
	
	public static boolean hasScopedValue(final String key, final String scopeKey) {
		return !("-1".equals(getValue(key + scopeKey)));
	}
}
