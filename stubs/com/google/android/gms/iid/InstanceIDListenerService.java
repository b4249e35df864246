// Stand-in for Google Play Services' InstanceIDListenerService (com.google.android.gms:play-services-iid, not
// served by any registry). A token refresh is delivered by calling onTokenRefresh.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

	public void onTokenRefresh() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
