package com.velnevio.mydefaultpname.utils;

import android.content.pm.PackageManager;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Hardware features of the device.
 */
public final class DeviceFeatures {

	private DeviceFeatures() {
	}

	/**
	 * Check if this device has any camera.
	 */
	public static boolean hasCamera() {
		return EventScribeApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
	}
}
