package com.velnevio.mydefaultpname.reporting;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.queries.NotesCounter;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("Convert2Diamond")
public final class ReportingCounter {
  private final int deviceKindOne = 1;
  private final int deviceKindTwo = 2;

  private DatabaseHelper dbHelper = null;
  private AccountDetails accountDetails = null;

  /**
   * Default constructor. Requires an {@link AccountDetails AccountDetails}
   * object used to determine which event to query for log data.
   *
   * @param deets
   *          - account whose event ID is used to build the queries
   * @param dbHelper
   *          - database helper used for the queries
   */
  public ReportingCounter(AccountDetails deets, DatabaseHelper dbHelper) {
    accountDetails = deets;
    this.dbHelper = dbHelper;
  }

  /**
   * @return 1 when the device reports no phone radio, otherwise 2
   */
  public static int getDeviceKind() {
    int deviceType =
      ((TelephonyManager) EventScribeApplication.getInstance().getSystemService(
        Context.TELEPHONY_SERVICE)).getPhoneType();

    if (deviceType == TelephonyManager.PHONE_TYPE_NONE)
      return 1;

    return 2;
  }

  /**
   * Counts the notes for the current AppEventID.
   *
   * @return Number of notes, or -1 on a database error
   */
  public final int countRecordsForEvent() {
    int numNotes = -1;

    try {
      numNotes = NotesCounter.countNotesWithText(dbHelper, buildEventFilter());
    } catch (SQLException e) {

    }

    return numNotes;
  }

  /**
   * Counts the distinct notes referenced by coordinate records for the
   * current AppEventID.
   *
   * @return Number of distinct notes, or -1 on a database error
   */
  public final int countDistinctNotes() {
    int count;

    try {
      DatabaseHelper helper = this.dbHelper;
      HashMap<String, String> filters = buildEventFilter();
      Dao dao = helper.getTableDao(CoordsData.class);
      QueryBuilder qb = dao.queryBuilder().distinct().selectColumns("notesData_id");
      Where where = qb.where();

      where.isNotNull("id");

      for (String column : filters.keySet()) {
        where.and().eq(column, filters.get(column));
      }

      count = dao.query(qb.prepare()).size();
    } catch (SQLException e) {
      e.printStackTrace();
      count = -1;
    }

    return count;
  }

  /**
   * Count the number of records for Slide Views for the current AppEventID.
   *
   * @return Number of slide view records
   */
  public final int countSlideViews() {
    return countByDataType(ReportingData.SLIDE_VIEWS_DATA_TYPE);
  }

  /**
   * Count the number of records for Presentation Views for the current
   * AppEventID.
   *
   * @return Number of presentation view records
   */
  public final int countPresentationViews() {
    return countByDataType(ReportingData.PRESENTATION_VIEWS_DATA_TYPE);
  }

  /**
   * Counts the slide files of the event's presentations that exist on the
   * device.
   *
   * @return Number of downloaded slide files, or -1 on an error
   */
  public final int countSlideFiles() {
    int count = 0;

    try {
      final PresentationDao presDao =
        new PresentationDao(
          EventScribeApplication.getInstance(),
          Conference.getConference(accountDetails.getAppEventID()));

      final PresentationList resultList =
        presDao.searchPresentations(null, null, buildEventFilter());
      presDao.close();
      File slide = null;
      for (Presentation pres : resultList) {
        for (int i = 1; i <= pres.getSlidesCount(false); i++) {
          slide = ImageFileCache.getCachedFile(pres.getFilenameURL(i + "", false));

          if (slide != null && slide.exists()) {
            count++;
          }

        }

        for (int i = 1; i <= pres.getSlidesCount(true); i++) {
          slide = ImageFileCache.getCachedFile(pres.getFilenameURL(i + "", true));

          if (slide != null && slide.exists()) {
            count++;
          }

        }

      }
    } catch (Exception e) {
      count = -1;
    }

    return count;
  }

  /**
   * Count the number of seconds active over all time for the user filtered by
   * the current AppEventID.
   * 
   * @return total number of seconds logged for the current active user
   */
  public final long getTotalActiveSeconds() {
    long time = -1;

    try {
      Dao<TimeSaver, Integer> dao = dbHelper.getTableDao(TimeSaver.class);

      QueryBuilder<TimeSaver, Integer> qb = dao.queryBuilder();
      Where<TimeSaver, Integer> where = qb.where();

      where.isNotNull("id");

      Map<String, String> filters = buildEventFilter();
      for (String column : filters.keySet()) {
        where.and().eq(column, filters.get(column));
      }

      List<TimeSaver> numTime = dao.query(qb.prepare());

      long totalMillis = 0;

      for (TimeSaver time_saver : numTime) {
        totalMillis += time_saver.getElapsedTime();
      }

      // Divide by 1000 to return seconds instead of milliseconds
      time = totalMillis / 1000;
    } catch (Exception e) {

    }

    return time;
  }

  /**
   * Count the number of records for Exhibitor Views for the current
   * AppEventID.
   *
   * @return Number of exhibitor view records
   */
  public final int countExhibitorViews() {
    return countByDataType(ReportingData.EXHIBITOR_VIEWS_DATA_TYPE);
  }

  /**
   * Count the number of poster downloads for the current AppEventID.
   *
   * @return The total number of poster files found downloaded for the
   *         current event and user.
   */
  public final int countPosterDownloads() {
    int count = 0;
    final PosterDao dao = new PosterDao(EventScribeApplication.getInstance());
    final List<PosterData> poster = dao.findPosters(buildEventFilter());

    for (PosterData pd : poster) {
      if (pd.posterDownloaded(accountDetails, "")) {
        count++;
      }
    }

    dao.close();
    return count;
  }

  /**
   * Count the number of posters bookmarked by the current user and event.
   *
   * @return the number of bookmarked poster IDs
   */
  public final int countPosterBookmarks() {
    final PosterDao dao = new PosterDao(EventScribeApplication.getInstance());
    final Map<String, String> filters = buildEventFilter();
    filters.put("bookmarked", "1");

    final List<PosterData> poster = dao.findPosters(filters);
    dao.close();
    return poster.size();
  }

  /**
   * Count the number of posters with a note.
   *
   * @return the number of poster IDs with a note.
   */
  public final int countPosterNotes() {
    final PosterDao dao = new PosterDao(EventScribeApplication.getInstance());
    final List<PosterData> poster =
      dao.findPostersWithNotes(buildEventFilter());
    dao.close();
    return poster.size();
  }

  /**
   * Count the number of records for Poster Views for the current AppEventID.
   *
   * @return Number of poster view records
   */
  public final int countPosterViews() {
    return countByDataType(ReportingData.POSTER_VIEWS_DATA_TYPE);
  }

  /**
   * Count the number of records for main screen ad clicks for the current
   * AppEventID.
   *
   * @return Number of ad click records
   */
  public final int countAdClicks() {
    return countByDataType(ReportingData.MAIN_SCREEN_AD_CLICKS_TYPE);
  }

  /**
   * Count the number of records filtered by the AppEventID and the specified
   * data type passed in to the method.
   *
   * @param dataType
   *          - data type for logData records that we're filtering by
   * @return number of records found in the ReportingData table
   */
  private int countByDataType(String dataType) {
    final ReportingDao logDao =
        new ReportingDao(EventScribeApplication.getInstance());
    final Map<String, String> filters = buildEventFilter();
    filters.put("dataType", dataType);

    final List<ReportingData> data = logDao.queryByFilter(filters);
    logDao.close();

    return data.size();
  }

  /**
   * Filters queries by the current account's AppEventID.
   *
   * @return a column-to-value filter map
   */
  private HashMap<String, String> buildEventFilter() {
    HashMap<String, String> filter = new HashMap<String, String>();
    filter.put("appEventID", accountDetails.getAppEventID());
    return filter;
  }
}
