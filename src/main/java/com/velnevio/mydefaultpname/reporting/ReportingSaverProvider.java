package com.velnevio.mydefaultpname.reporting;

/**
 * Holds the {@link ReportingSaver} that {@link ReportingSaveService} writes reporting data with.
 */
public final class ReportingSaverProvider {

  private static ReportingSaver saver = null;

  private ReportingSaverProvider() {
  }

  /**
   * Creates the saver on first use.
   */
  public static synchronized void initialize() {
    if (saver == null) {
      saver = new DatabaseReportingSaver();
    }
  }

  public static ReportingSaver getSaver() {
    return saver;
  }
}
