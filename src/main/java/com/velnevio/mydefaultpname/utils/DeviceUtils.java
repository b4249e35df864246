/*
 * Groups device-dependent helpers: checks of the running SDK level against fixed release codes, a
 * launcher for the login error screen that passes message extras, and pixel math from display
 * metrics. The dp and screen-size helpers take no Context. They reach resources through
 * EventScribeApplication.getInstance(), so that instance must be non-null whenever they are
 * called.
 */
package com.velnevio.mydefaultpname.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.LoginError;

/**
 * Collection of utility methods for API differences between separate OS versions.
 * 
 */
@SuppressLint("NewApi")
public final class DeviceUtils {
	
	/**
	 * Check if this device is running at least {@link android.os.Build.VERSION_CODES#HONEYCOMB}
	 */
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Check if this device is running at least {@link android.os.Build.VERSION_CODES#ICE_CREAM_SANDWICH}.
	 */
	public static boolean hasIceCreamSandwich() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	/**
	 * Check if this device is running at least {@link android.os.Build.VERSION_CODES#JELLY_BEAN}
	 */
	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * Opens the LoginError activity. The title extra is added only when msg is non-null, but
	 * LoginMessage is always added, even when loginLink is null.
	 */
	public static void startLoginError(Context context, CharSequence msg, CharSequence loginLink) {
		Intent errorIntent = new Intent(context, LoginError.class);

		if (msg != null) {
			errorIntent.putExtra("title", msg);
		}

		errorIntent.putExtra("LoginMessage", loginLink);
		context.startActivity(errorIntent);
	}

	public static int dpToPx(float dp) {
		// Multiplies by the display density and rounds to the nearest int. For example, 16dp at
		// density 2.0 gives 32, and 15dp at density 1.5 gives 22.5, which rounds to 23.
		return Math.round(dp * EventScribeApplication.getInstance().getResources().getDisplayMetrics().density);
	}

	public static int getLargerScreenDimension() {
		// When the two sides are equal this branch is taken and returns the width, which is the
		// same value as the height.
		if (EventScribeApplication.getInstance().getResources().getDisplayMetrics().heightPixels <= EventScribeApplication.getInstance().getResources().getDisplayMetrics().widthPixels) {
			return EventScribeApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
		} else {
			return EventScribeApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
		}
	}

	public static int getSmallerScreenDimension() {
		// Mirrors getLargerScreenDimension. On a 1080x1920 screen this returns 1080, while the
		// larger-dimension method returns 1920.
		if (EventScribeApplication.getInstance().getResources().getDisplayMetrics().heightPixels <= EventScribeApplication.getInstance().getResources().getDisplayMetrics().widthPixels) {
			return EventScribeApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
		} else {
			return EventScribeApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
		}
	}
}
