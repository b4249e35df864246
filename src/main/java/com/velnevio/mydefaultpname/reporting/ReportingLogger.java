/*
 * Builds log-type ReportingData entries and hands them to Navigator.saveReportingData with the
 * application instance. Both methods put LOG_DATA_TYPE in dataId and dataType and the message in
 * extraData. They differ only in where the event id comes from and in the timestamp prefix.
 */
package com.velnevio.mydefaultpname.reporting;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import java.text.DateFormat;
import java.util.Date;

public final class ReportingLogger {

  public static void logWithEvent(String notes, String eventId) {
    ReportingData data = new ReportingData();
    data.setAppEventID(eventId);
    data.setDataId(ReportingData.LOG_DATA_TYPE);
    data.setDataType(ReportingData.LOG_DATA_TYPE);
    data.setExtraData(notes);

    Navigator.saveReportingData(EventScribeApplication.getInstance(), data);
  }

  public static void logWithTimestamp(String notes) {
    ReportingData data = new ReportingData();
    // The event id comes from the stored current-user preference loadedEventID.
    data.setAppEventID(CurrentUserPrefs.getValue("loadedEventID"));
    data.setDataId(ReportingData.LOG_DATA_TYPE);
    data.setDataType(ReportingData.LOG_DATA_TYPE);
    // Prefixes the message with the current date and time in the default locale's format, followed
    // by " - ".
    data.setExtraData(
        "" + DateFormat.getDateTimeInstance().format(new Date()) + " - " + notes);

    Navigator.saveReportingData(EventScribeApplication.getInstance(), data);
  }
}
