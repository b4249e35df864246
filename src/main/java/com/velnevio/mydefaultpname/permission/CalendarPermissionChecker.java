/*
 * Reports whether the app holds WRITE_CALENDAR, checked against the application context through
 * the support library's ContextCompat.
 */
package com.velnevio.mydefaultpname.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import com.velnevio.mydefaultpname.EventScribeApplication;

public final class CalendarPermissionChecker {

	public static boolean hasCalendarPermission() {
		return android.support.v4.content.ContextCompat.checkSelfPermission(EventScribeApplication.getInstance(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
	}
}
