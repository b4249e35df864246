package com.velnevio.mydefaultpname.reporting;

/**
 * Single-method strategy for persisting a ReportingData entry, implemented by
 * DatabaseReportingSaver.
 */
public interface ReportingSaver {
  void save(ReportingData reportingData);
}
