// Stand-in for Google Play Services' ConnectionResult (com.google.android.gms:play-services-basement, not served by
// any registry): the SUCCESS code.
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SUCCESS = 0;
}
