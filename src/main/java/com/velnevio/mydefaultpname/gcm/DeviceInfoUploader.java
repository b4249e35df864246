package com.velnevio.mydefaultpname.gcm;

import android.content.Context;

import com.velnevio.mydefaultpname.network.UrlContentCheck;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import java.util.Random;

/**
 * Uploads GCM device info to the notification server, waiting for a network
 * connection and retrying with a growing delay.
 */
public final class DeviceInfoUploader {

    private static final Random random = new Random();

    /**
     * Waits until the device is online, then requests the given URL until the
     * response confirms the upload or the attempts run out.
     *
     * @return true if the server confirmed the upload
     */
    public static boolean upload(Context context, String url) {
        long nextInterval = 2000 + random.nextInt(1000);
        while (!NetworkUtils.isNetworkAvailable(context)) {
            try {
                Thread.sleep(Math.min(nextInterval, 600000));
            } catch (InterruptedException ignore) {}
            // Limit time between tries to 10 minutes.
            nextInterval = Math.min(nextInterval * 2, 600000);
        }
        nextInterval = 2000 + random.nextInt(1000);
        for (int tries = 1; tries <= 5; tries++){
            // Only make 5 attempts to complete upload.
            if (UrlContentCheck.urlContains(url, "Vandermeer")) return true;
            if (tries == 5) break;
            try {
                Thread.sleep(nextInterval);
                nextInterval *= 2;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return false;
    }

}
