/*
 * Stores reporting data through ReportingDao. Log entries are inserted as new rows. Any other data
 * type is kept as one row per appEventID, dataId and dataType, with a count in extraData. The DAO
 * is opened for each call and closed at the end.
 */
package com.velnevio.mydefaultpname.reporting;

import com.velnevio.mydefaultpname.EventScribeApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseReportingSaver implements ReportingSaver {
  @SuppressWarnings({ "unchecked", "Convert2Diamond" })
  @Override
  public final void save(final ReportingData reportingData) {
    final ReportingDao reportingDao =
            new ReportingDao(EventScribeApplication.getInstance());

    if (ReportingData.LOG_DATA_TYPE.equals(reportingData.getDataType())) {
      reportingDao.create2(reportingData);
    } else {
      final Map<String, String> filters = new HashMap<String, String>();
      filters.put("appEventID", reportingData.getAppEventID());
      filters.put("dataId", reportingData.getDataId());
      filters.put("dataType", reportingData.getDataType());
      List<ReportingData> dataList = reportingDao.queryByFilter(filters);

      // The first sighting starts the count at "1". Later ones parse the first match's extraData
      // and store it plus one, so "4" becomes "5".
      if (dataList.size() == 0) {
        reportingData.setExtraData("1");
        reportingDao.create2(reportingData);
      } else {
        ReportingData ref = dataList.get(0);
        int num = Integer.parseInt(ref.getExtraData());
        ref.setExtraData("" + (num + 1));
        reportingDao.update2(ref);
      }
    }

    reportingDao.close();
  }
}
