/*
 * Registers the device for push messages once per conference. Each intent carries a conference id;
 * when Play services are available and no token is stored for that conference, it fetches a token,
 * sends it with the conference's account ids through DeviceInfoUploader, and stores the token only
 * once the server confirms.
 */
package com.velnevio.mydefaultpname.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GcmRegistrationService extends IntentService {

    /**
     * Callers put the conference id into the intent under this key; onHandleIntent reads it back.
     */
    public static String conferenceIdExtraKey = "conferenceIdExtra";
    private String conferenceId = null;

    public GcmRegistrationService() {
        super("GcmRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        conferenceId = intent.getStringExtra(conferenceIdExtraKey);
        boolean checkGooglePlay = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        if (checkGooglePlay && StringUtils.hasText(conferenceId)) {
            // Only register for a conference we haven't already registered for
            SharedPreferences prefs = CurrentUserPrefs.prefs();
            // Tokens are stored per conference, e.g. key "gcmRegistrationId42" for id "42"; a
            // missing or empty value means registration is still needed.
            String registrationId = prefs.getString("gcmRegistrationId" + conferenceId, null);
            if (!StringUtils.hasText(registrationId)) {
                try {
                    final Conference conference = Conference.getConference(conferenceId);
                    InstanceID instanceID = InstanceID.getInstance(this);
                    registrationId = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                    // upload blocks this worker thread until the device is online, then makes up
                    // to five attempts, so this call can take minutes.
                    boolean confirmed = DeviceInfoUploader.upload(getApplicationContext(), String.format("https://www.conference-app.example/app/notifications/DeviceInfoAndroid2013-03.asp?deviceId=%s&EventID=%s&ClientID=%s&AccountID=%s",
                            registrationId,
                            conference.getAccount().getAccountEventID(),
                            conference.getAccount().getAccountClientID(),
                            conference.getAccount().getAccountID()));
                    if (!confirmed) {
                        // not registered: the next start tries again
                        return;
                    }
                    // A failed upload stores nothing, so the next intent for this conference
                    // repeats the whole registration.
                    SharedPreferences.Editor prefsEdit = CurrentUserPrefs.prefs().edit();
                    prefsEdit.putString("gcmRegistrationId" + conferenceId, registrationId);
                    prefsEdit.apply();
                } catch (IOException e) {
                }
            }
        }
    }

}
