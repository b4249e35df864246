/*
 * Receives media-scanner completion callbacks; onScanCompleted has an empty body, so results are
 * ignored.
 */
package com.velnevio.mydefaultpname.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
