// Stand-in for Google Play Services' GcmListenerService (com.google.android.gms:play-services-gcm, not served by
// any registry). A message is delivered by starting the service with an Intent whose extras hold the message data
// and its sender under "from" (the form GCM uses), or by calling onMessageReceived directly.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

	public void onMessageReceived(String from, Bundle data) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getExtras() != null) {
			Bundle data = intent.getExtras();
			String from = data.getString("from");
			data.remove("from");
			// Runs on the main thread here; Play Services uses a background thread.
			onMessageReceived(from, data);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
