// Stand-in for Google Play Services' GoogleApiAvailability (com.google.android.gms:play-services-base, not served by
// any registry). The stand-in GCM/InstanceID classes are always there, so the check reports SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance() {
		return INSTANCE;
	}

	public int isGooglePlayServicesAvailable(Context context) {
		// Always SUCCESS; Play Services checks the device.
		return ConnectionResult.SUCCESS;
	}
}
