/*
 * Uploads one queued stats record as form fields. The record's post data is a single string of
 * values joined by "@@@", and each position maps to a fixed field name. HttpUploader.uploadFields
 * posts the map, and its boolean result becomes the sync result.
 */
package com.velnevio.mydefaultpname.reporting;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;

public final class StatsUploader implements SyncHandler {
  @Override
  public final boolean sync(SyncData sync) {
    // At least 24 parts are needed, and fewer throw ArrayIndexOutOfBoundsException below.
    // String.split drops trailing empty strings, so empty values at the end lower the count.
    String[] postData = sync.getPostData().split("@@@");
    HashMap<String, String> data = new HashMap<String, String>();

    data.put("eventID", postData[0]);
    data.put("clientID", postData[1]);
    data.put("AccountID", postData[2]);
    data.put("AccountFirstName", postData[3]);
    data.put("AccountLastName", postData[4]);
    data.put("AccountEmail", postData[5]);
    data.put("LogData", postData[6]);
    data.put("numSlideViews", postData[7]);
    data.put("numActiveSeconds", postData[8]);
    data.put("numPresViews", postData[9]);
    data.put("numSlideDownloads", postData[10]);
    data.put("osVer", postData[11]);
    data.put("numNotes", postData[12]);
    data.put("os", postData[13]);
    data.put("deviceType", postData[14]);
    data.put("manufacturer", postData[15]);
    data.put("numAnnotations", postData[16]);
    data.put("deviceTypeVer ", postData[17]);
    data.put("AccountAppExhibitorViews", postData[18]);
    data.put("AccountAppPosterDownloads", postData[19]);
    data.put("AccountAppPosterBookmarks", postData[20]);
    data.put("AccountAppPosterNotes", postData[21]);
    data.put("AccountAppPosterViews", postData[22]);
    data.put("CrashCount", postData[23]);

    // A 25th value, numMainScreenAdClicks, is optional and sent only when present.
    if (postData.length > 24) {
      data.put("numMainScreenAdClicks", postData[24]);
    }

    return HttpUploader.uploadFields("https://www.stats-host.example/app/stats/LogPush2014-01.asp",
                                     data);
  }}
