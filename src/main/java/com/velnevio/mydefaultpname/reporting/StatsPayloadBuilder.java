/*
 * Fluent builder for StatsPayload. Each setter stores one value and returns this for chaining.
 * build passes the builder to the StatsPayload constructor, which reads these package-private
 * fields. Fields never set stay null in the payload.
 */
package com.velnevio.mydefaultpname.reporting;

import java.util.List;

public final class StatsPayloadBuilder {
  String eventName;
  String eventId;
  String clientId;
  String accountId;
  String os;
  String deviceType;
  List<ReportingEntry> metrics;

  public final StatsPayloadBuilder setEventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  public final StatsPayloadBuilder setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  public final StatsPayloadBuilder setClientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  public final StatsPayloadBuilder setAccountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  public final StatsPayloadBuilder setOs(String os) {
    this.os = os;
    return this;
  }

  public final StatsPayloadBuilder setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public final StatsPayloadBuilder setMetrics(List<ReportingEntry> metrics) {
    this.metrics = metrics;
    return this;
  }

  /**
   * Each call makes a new payload from the current values, so the builder can be reused. The
   * metrics list reference is shared by all payloads built this way.
   */
  public final StatsPayload build() {
    return new StatsPayload(this);
  }
}
