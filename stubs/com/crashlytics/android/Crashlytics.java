// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served by any registry): the kit object
// and the static log calls the app makes. Messages and exceptions go to logcat instead of a crash-report server.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

	private static final String TAG = "Crashlytics";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void logException(Throwable throwable) {
		Log.w(TAG, throwable);
	}
}
