/*
 * Broadcast receiver for the download activity. On every broadcast it rechecks connectivity and
 * calls onConnectionLost only when the device is offline; a regained connection triggers nothing.
 */
package com.velnevio.mydefaultpname;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.network.ConnectivityUtils;

/** Broadcast receiver that notifies the activity when there is no network connection. */
final class NetworkChangeReceiver extends BroadcastReceiver {
    final ImageDownloaderActivity activity;

    NetworkChangeReceiver(ImageDownloaderActivity imageDownloaderActivity) {
        this.activity = imageDownloaderActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (!ConnectivityUtils.isConnected2(this.activity)) {
            this.activity.onConnectionLost();
        }
    }
}
