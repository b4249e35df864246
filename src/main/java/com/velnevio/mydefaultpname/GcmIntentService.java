/*
 * Turns each incoming GCM data message that is not from a topic into a status-bar notification
 * whose tap opens ContainerLoadActivity. The message's title extra becomes the notification text.
 * On Jelly Bean and later, its message extra becomes the sub-text. The builder path is picked by
 * API level, and each notification gets a random id.
 */
package com.velnevio.mydefaultpname;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.Random;

/**
 * This class handles the low-level details of servicing the incoming GCM
 * messages.
 */

public class GcmIntentService extends GcmListenerService {


    @Override
    public void onMessageReceived(String from, Bundle extras) {
        // Topic messages are dropped. A null sender is still handled, and an empty extras bundle
        // posts nothing.
        if (from == null || !from.startsWith("/topics/")) {

            if (!extras.isEmpty()) {
                String title = extras.getString("title");
                String more = extras.getString("message");

                Context context = getApplicationContext();
                NotificationManager mNM = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

                Intent passedMessage = new Intent(context,
                        ContainerLoadActivity.class);
                // Together these flags bring an existing ContainerLoadActivity to the front,
                // closing activities above it, and hand it the intent instead of creating a new
                // copy.
                passedMessage.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
                // PendingIntent, refreshed with the latest intent.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        passedMessage, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification noti = null;
                // The newest API level is checked first. Jelly Bean uses build and adds the
                // sub-text, Ice Cream Sandwich and Honeycomb use getNotification without sub-text,
                // and Honeycomb also leaves out setOnlyAlertOnce.
                if (DeviceUtils.hasJellyBean()) {
                    noti = new Notification.Builder(context)
                            .setContentTitle(
                                    context.getString(R.string.app_name_short))
                            .setContentText(title).setSmallIcon(R.drawable.icon)
                            .setContentIntent(contentIntent).setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .setSubText(more).setOnlyAlertOnce(true).build();

                } else if (DeviceUtils.hasIceCreamSandwich()) {
                    noti = new Notification.Builder(context)
                            .setContentTitle(
                                    context.getString(R.string.app_name_short))
                            .setContentText(title).setSmallIcon(R.drawable.icon)
                            .setContentIntent(contentIntent).setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .setOnlyAlertOnce(true).getNotification();
                } else if (DeviceUtils.hasHoneycomb()) {
                    noti = new Notification.Builder(context)
                            .setContentTitle(
                                    context.getString(R.string.app_name_short))
                            .setContentText(title).setSmallIcon(R.drawable.icon)
                            .setContentIntent(contentIntent).setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .getNotification();
                } else {
                    // Below Honeycomb the support builder is used, and FLAG_SHOW_LIGHTS is set on
                    // the result by hand.
                    android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
                            context)
                            .setContentTitle(context
                                    .getString(R.string.app_name_short))
                            .setContentText(title).setSmallIcon(R.drawable.icon)
                            .setAutoCancel(true).setContentIntent(contentIntent).setOnlyAlertOnce(true);
                    builder.setDefaults(Notification.DEFAULT_LIGHTS);
                    noti = builder.getNotification();
                    noti.flags |= Notification.FLAG_SHOW_LIGHTS;
                }

                Random generator = new Random();
                // A random id from 0 to 4999 lets separate messages show as separate
                // notifications. When two draws match, the later notification replaces the earlier
                // one.
                int r = generator.nextInt(5000);

                mNM.notify(r, noti);


            }
        }
    }
}
