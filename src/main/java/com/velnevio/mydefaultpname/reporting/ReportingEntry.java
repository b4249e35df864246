/*
 * One metric as a Gson-serializable record: the SerializedName values fix the JSON keys, and the
 * fields are set only by the constructor.
 */
package com.velnevio.mydefaultpname.reporting;

import com.google.gson.annotations.SerializedName;

/**
 * One tap or view metric of the {@link StatsPayload}.
 */
public final class ReportingEntry {
  @SerializedName("itemId") private long itemId;
  @SerializedName("timestamp") private long timestamp;
  @SerializedName("type") private String type;

  public ReportingEntry(long itemId, long timestamp, String type) {
    this.itemId = itemId;
    this.timestamp = timestamp;
    this.type = type;
  }
}
