/*
 * Stats record serialized by Gson, whose SerializedName annotations fix JSON keys such as OS and
 * clientID apart from the field names. Its package-private constructor copies the values set on a
 * StatsPayloadBuilder.
 */
package com.velnevio.mydefaultpname.reporting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StatsPayload {
  @SerializedName("eventName") private String eventName;
  @SerializedName("eventId") private String eventId;
  @SerializedName("clientID") private String clientId;
  @SerializedName("accountId") private String accountId;
  @SerializedName("OS") private String os;
  @SerializedName("deviceType") private String deviceType;
  /**
   * This list is the builder's own reference, not a copy.
   */
  @SerializedName("metrics") private List<ReportingEntry> metrics;

  StatsPayload(StatsPayloadBuilder builder) {
    eventName = builder.eventName;
    eventId = builder.eventId;
    clientId = builder.clientId;
    accountId = builder.accountId;
    os = builder.os;
    deviceType = builder.deviceType;
    metrics = builder.metrics;
  }
}
