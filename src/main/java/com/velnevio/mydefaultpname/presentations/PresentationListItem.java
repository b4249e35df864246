/*
 * Adapts one Presentation for display as a row in a listable list. The display bitmask passed to
 * the constructor is tested with hasFlag to choose the section header, title format, subtitle,
 * view type, thumbnail, audio and bookmark options. toggleBookmark saves the change locally,
 * queues a sync record and starts a conference sync.
 */
package com.velnevio.mydefaultpname.presentations;

import android.text.format.Formatter;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PresentationListItem extends ListableItem {

  /**
   * Built once in the constructor from the given data; every getter and action reads from or acts
   * on it.
   */
  private Presentation presentation = null;

  public PresentationListItem(PresentationData pd, Conference conference, int display) {
    super(conference, display);
    presentation = new Presentation(pd, conference);
  }

  @Override
  public String getSectionHeader() {
    // Stays empty when neither the date flag nor the title-letter flag is set, so such items get
    // no section header.
    String header = "";

    if (hasFlag(4)) { // All About Dates
      // timeDisplay decides whether the header ends with the time length or the start time after
      // the date.
      if (presentation.timeDisplay()) {
        header = presentation.getDate() + " " + presentation.getTimeLength();
      } else {
        header = presentation.getDate() + " " + presentation.getStartTime();
      }
    } else if (hasFlag(8)) { // First letter of the title
      // Prefers the sort title over the title for the index letter, e.g. sort title "widgets"
      // gives "W". If both are blank, the header is a single space instead of empty.
      if (!presentation.getTitleSorting().trim().equals("")) {
        header = presentation.getTitleSorting().substring(0, 1).toUpperCase();
      } else if (!presentation.getTitle().trim().equals("")) {
        header = presentation.getTitle().substring(0, 1).toUpperCase();
      } else {
        header = " ";
      }
    }
    return header;
  }

  @Override
  public String getDisplayTitle() {
    // Flags are checked in order, so the trailing-number form wins when several are set, and a
    // blank number always falls back to the plain title. Title "Intro" with number "12" gives
    // "Intro (12) ", with a trailing space.
    if (hasFlag(1024)) { // Add # to the title
      if (!StringUtils.hasText(presentation.getNumber())) {
        return presentation.getTitle();
      }
      return presentation.getTitle() + " (" + presentation.getNumber() + ") ";
    } else if (hasFlag(2048)) { // Title with the number in front of it
      if (!StringUtils.hasText(presentation.getNumber())) {
        return presentation.getTitle();
      }
      return "(" + presentation.getNumber() + ") " + presentation.getTitle();
    } else if (hasFlag(13)) { // Numbered title
      if (!StringUtils.hasText(presentation.getNumber())) {
        return presentation.getTitle();
      }
      return presentation.getNumber() + ". " + presentation.getTitle();
    }

    // Otherwise just supply the title
    return presentation.getTitle();
  }

  @Override
  public String getSubtitle() {
    // Only the first matching flag is used. With the room-and-authors flag and both values blank,
    // the builder stays empty and the method falls through to return "".
    if (hasFlag(1048576)) { // show room and authors
      StringBuilder room = new StringBuilder(35);
      if (StringUtils.hasText(presentation.getRoom())) {
        room.append("Room ").append(presentation.getRoom());
      }
      if (StringUtils.hasText(presentation.getAuthorsDisplay())) {
        room.append(": ").append(presentation.getAuthorsDisplay());
      }
      if (room.length() > 0) {
        return room.toString();
      }
    } else if (hasFlag(2097152)) { // Show Date/Time/Room
      StringBuilder room = new StringBuilder(35);
      // This form carries <br/> markup between date, times and room. The builder is never empty
      // here because the date and dash are always appended.
      room.append(presentation.getDate()).append("<br/>");
      room.append(presentation.getStartTime()).append("-");
      room.append(presentation.getEndTime());

      if (StringUtils.hasText(presentation.getRoom())) {
        room.append("<br/>Room: ").append(presentation.getRoom());
      }
      if (room.length() > 0) {
        return room.toString();
      }
    } else if (hasFlag(4194304)) { // Show Date/Start time
      return presentation.getDisplayDate() + ", " + presentation.getStartTime();
    }
    return "";
  }

  @Override
  public boolean hasDetails() {
    if (hasFlag(1048576)) { // show room and authors
      // Mirrors getSubtitle: with room-and-authors, details exist only if one of the two has text,
      // while the other two subtitle modes always report details.
      return StringUtils.hasText(presentation.getRoom()) || StringUtils.hasText(presentation.getAuthorsDisplay());
    } else if (hasFlag(2097152)) { // Show Date/Time/Room
      return true;
    } else if (hasFlag(4194304)) { // Date/Start time
      return true;
    }
    return false;
  }

  /**
   * Reused across calls; setLength(0) clears the previous result before each build.
   */
  private StringBuilder roomAuthorBuilder = new StringBuilder(35);

  @Override
  public String getRoomAndAuthors() {
    roomAuthorBuilder.setLength(0);
    if (StringUtils.hasText(presentation.getRoom())) {
      roomAuthorBuilder.append("Room ").append(presentation.getRoom());
    }
    if (StringUtils.hasText(presentation.getAuthorsDisplay())) {
      // Unlike getSubtitle, the colon is added only when a room was written, so authors alone give
      // just the author text.
      if (StringUtils.hasText(presentation.getRoom())) {
        roomAuthorBuilder.append(": ");
      }
      roomAuthorBuilder.append(presentation.getAuthorsDisplay());
    }
    return roomAuthorBuilder.toString();
  }

  @Override
  public boolean showsDownloadIcon() {
    return hasFlag(8388608);
  }

  @Override
  public String getFileSizeText() {
    return Formatter.formatFileSize(EventScribeApplication.getInstance(), presentation.getFilesize());
  }

  @Override
  public boolean removeDownloads() {
    presentation.deleteDownloads();
    return true;
  }

  @Override
  public boolean isSeparator() {
    return hasFlag(268435456);
  }

  @Override
  public int getViewType() {
    if (hasFlag(67108864) || presentation.getSlidesCount(false) == 0) {
      return 8;
    } else {
      return 4;
    }
  }

  @Override
  public String getThumbnailUrl() {
    return presentation.getThumbnailURL();
  }

  @Override
  public boolean hasThumbnail() {
    // The same flag that forces view type 8 also hides the thumbnail, even when bmpExists reports
    // an image.
    return (!(hasFlag(67108864))) && presentation.bmpExists();
  }

  @Override
  public boolean isBookmarked() {
    return presentation.isBookmarked();
  }

  @Override
  public boolean canBookmark() {
    return !(hasFlag(536870912));
  }

  @Override
  public boolean isExpandable() {
    return false;
  }

  @Override
  public boolean isCollapsible() {
    return false;
  }

  @Override
  public void refresh() {}

  @Override
  public void toggleBookmark() {
    // Order is: toggle and save locally, close that DAO, then queue a SyncData record holding the
    // presentation id, the type name and its post data. After that the queued record is closed and
    // a conference sync is started.
    PresentationDao ps = new PresentationDao(EventScribeApplication.getInstance(), conference);
    presentation.toggleBookmark();
    ps.updatePresentation(presentation);
    ps.close();
    SyncDataDao dd = new SyncDataDao(EventScribeApplication.getInstance(), conference);
    SyncData sd = new SyncData();
    sd.setDataId(presentation.getId());
    sd.setDataType("PresentationData");
    sd.setPostData(presentation.getSyncPostData());
    dd.addData(sd);
    dd.close();

    Navigator.syncConference(EventScribeApplication.getInstance(), conference);
  }

  @Override
  public boolean isDownloading() {
    return false;
  }

  @Override
  public String getExtraText() {
    return "";
  }

  @Override
  public boolean hasAudio() {
    // True if either hasAudio(true) or hasAudio(false) reports audio, unless this flag is set.
    return !(hasFlag(1073741824)) && (presentation.hasAudio(true) || presentation.hasAudio(false));
  }

}
