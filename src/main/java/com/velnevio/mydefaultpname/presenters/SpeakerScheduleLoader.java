/*
 * Loads the speaker schedule for one conference by giving ConferenceSearcher a query and a
 * PresenterXmlHandler to parse the result. When the config holds a speaker zip, that value is the
 * query, and after a search completes it is stored in user prefs under "speakerZip" plus the app
 * event id, so isReady refuses to load the same value again. Without a speaker zip, the query is a
 * URL built from account and config values.
 */
package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads speaker schedule.
 * 
 */
public final class SpeakerScheduleLoader extends ConferenceSearcher {
  /**
   * The URL format.
   */
  private String scheduleUrlFormat =
      new StringBuilder("https://www.eventapp.example/app/schedules/").append(
          "Speaker" + "2016-01").append(".asp?")
          .append("EventID=%s").append("&ClientID=%s").append("&PLT=%s")
          .append("&UTO=%s").append("&AccountID=%s").append("&aal=%s")
          .append("&aucmp3=%s").toString();

  public SpeakerScheduleLoader(Conference c) {
    super(c);
  }

  /**
   * Returns true if the schedule is ready to be loaded.
   * 
   * @return true or false
   */
  @Override
  public boolean isReady() {
    // Example: with speaker zip "A" configured and "A" already saved for this event, the method
    // returns false; with "B" configured, or none, readiness follows hasPresentations().
    if (StringUtils.hasText(getSpeakerZip2())
        && (CurrentUserPrefs.getValue("speakerZip"
            + conference.getAccount().getAppEventID())).equals(getSpeakerZip2())) {
      return false;
    } else {
      return conference.getConfig().hasPresentations();
    }
  }

  @Override
  protected String getQuery() {

    if (StringUtils.hasText(getSpeakerZip2())) {
      return getSpeakerZip2();
    }
    // PLT is always "1"; the event and client ids go in as returned, while the other four values
    // pass through encodeQuery.
    return String.format(scheduleUrlFormat, getAccountEventId(),
        getAccountClientId(), "1", encodeQuery(conference.getConfig().getUto()),
        encodeQuery(conference.getAccount().getAccountID()),
        encodeQuery(conference.getAccount().getAccountAccessLevel()),
        encodeQuery(conference.getAccount().getAccountUCodesMp3()));
  }

  @Override
  protected DefaultHandler getParseHandler() {
    return new PresenterXmlHandler(EventScribeApplication.getInstance(),
        conference);
  }

  /*
   * Private Methods
   */

  private String getSpeakerZip2() {
    return conference.getConfig().getSpeakerZip();
  }

  /**
   * Remembers the loaded speaker zip so that it is not loaded again.
   */
  @Override
  protected void onSearchComplete() {
    // Nothing is stored when there is no speaker zip, so URL-based loads are gated only by
    // hasPresentations().
    if (StringUtils.hasText(getSpeakerZip2())) {
      CurrentUserPrefs.putValue("speakerZip" + conference.getAccount().getAppEventID(),
          getSpeakerZip2());
    }
  }
}
