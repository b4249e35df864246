package com.velnevio.mydefaultpname;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Receives the result of scanning the emailed image; nothing is done with it.
 *
 */
final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

  private final DrawSlideActivity activity;
  
  MediaScanListener(DrawSlideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
  }
}
