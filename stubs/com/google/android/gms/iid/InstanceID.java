// Stand-in for Google Play Services' InstanceID (com.google.android.gms:play-services-iid, not served by any
// registry). There is no GCM server here: the token is made locally, one per app instance.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private static InstanceID instance;

	private final String id = UUID.randomUUID().toString();

	public static synchronized InstanceID getInstance(Context context) {
		if (instance == null) {
			instance = new InstanceID();
		}
		return instance;
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		return id + ":" + authorizedEntity + ":" + scope;
	}
}
