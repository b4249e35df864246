/*
 * When the instance ID token is refreshed, writes "-1" to the loadedEventID preference before
 * starting GcmRegistrationService, so the preference has already changed when the service begins.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;

import com.velnevio.mydefaultpname.gcm.GcmRegistrationService;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Handles instance ID token refreshes by starting the GCM registration again.
 */
public class GcmInstanceIDListenerService extends InstanceIDListenerService {


    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, GcmRegistrationService.class);
        CurrentUserPrefs.putValue("loadedEventID", "-1");
        startService(intent);
    }
}
