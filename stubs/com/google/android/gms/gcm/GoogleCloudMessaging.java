// Stand-in for Google Play Services' GoogleCloudMessaging (com.google.android.gms:play-services-gcm, not served by
// any registry): the token scope constant the app passes to InstanceID.getToken.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

	public static final String INSTANCE_ID_SCOPE = "GCM";
}
