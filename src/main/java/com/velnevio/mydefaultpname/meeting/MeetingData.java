/*
 * A user-created meeting stored as an ORMLite row, with its date kept as "month/day/year" text and
 * its times as 12-hour text such as "9:05 PM". The start is converted to epoch seconds on demand
 * and cached in startUnix. A display label is built from the same text fields. createSyncable
 * packs the fields into a delimited payload, records it through SyncDataDao and starts a sync
 * through Navigator.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.Context;
import android.text.TextUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.ServerTimeConverter;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString used by the DAO and by the
 * list screen.
 */
@Data
public class MeetingData implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    private long id;
    /**
     * Both id columns are declared non-null, so they must be set before the row is created,
     * although they start as null.
     */
    @DatabaseField(columnName = "appEventID", canBeNull = false)
    private String appEventID = null;
    @DatabaseField(columnName = "appClientID", canBeNull = false)
    private String appClientID = null;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "notes")
    private String notes;
    @DatabaseField(columnName = "date")
    private String date;
    @DatabaseField(columnName = "startTime")
    private String startTime;
    @DatabaseField(columnName = "endTime")
    private String endTime;
    @DatabaseField(columnName = "location")
    private String location;
    @DatabaseField(columnName = "serverId")
    private String serverId;
    @DatabaseField(columnName = "startUnix")
    private String startUnix;
    @DatabaseField(columnName = "endUnix")
    private String endUnix;

    /**
     * Formats the day as weekday, month name and day of month, in the default locale and without a
     * year.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d");

    /**
     * Writes the parsed date and start time into cal, then stores the result as seconds from
     * ServerTimeConverter. Nothing is stored when date has no text.
     */
    public void setCalculatedStartUnix(Calendar cal, ServerTimeConverter stc) {
        if (StringUtils.hasText(date)) {
            String[] dateParts = date.split("/");
            // If date does not split into exactly three parts, cal keeps the date it already had.
            // Non-numeric parts make Integer.parseInt throw.
            if (dateParts.length == 3) {
                cal.set(Calendar.MONTH, Integer.parseInt(dateParts[0]) - 1);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[1]));
                cal.set(Calendar.YEAR, Integer.parseInt(dateParts[2]));
            }

            // Without both ':' and ' ' in startTime, the time of day stays whatever cal already
            // held.
            if (StringUtils.hasText(startTime) && startTime.contains(":") && startTime.contains(" ")) {
                int hour = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
                int min = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.indexOf(" ")));
                boolean pm = "PM".equals(startTime.substring(startTime.indexOf(" ") + 1));

                // 12 AM is midnight, 12 PM is noon
                cal.set(Calendar.HOUR_OF_DAY, pm && hour != 12 ? hour + 12 : (!pm && hour == 12 ? 0 : hour));
                cal.set(Calendar.MINUTE, min);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
            }

            startUnix = "" + stc.toLocalSeconds(cal.getTimeInMillis());
        }
    }

    /**
     * Overwrites the date fields of the caller's calendar and returns, for example, "<weekday,
     * month day>, 9:00 AM - 10:00 AM". It returns "" when there is no date.
     */
    public String getDisplayTimeSpan(Calendar cal) {
        if (StringUtils.hasText(date)) {
            String[] dateParts = date.split("/");
            if (dateParts.length == 3) {
                cal.set(Calendar.MONTH, Integer.parseInt(dateParts[0]) - 1);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[1]));
                cal.set(Calendar.YEAR, Integer.parseInt(dateParts[2]));
            }

            return dateFormat.format(cal.getTime()) + ", " + getStartTime() + " - " + getEndTime();
        } else {
            return "";
        }
    }

    /**
     * The value is computed only while startUnix is null. After that the cached string is returned
     * even if date or startTime later change.
     */
    public String getStartUnix(ServerTimeConverter serverTimeConverter) {
        if (startUnix == null) {
            setCalculatedStartUnix(Calendar.getInstance(), serverTimeConverter);
        }
        return startUnix;
    }

    /**
     * add chooses between a live record and a deletion marker. The data id is this row's generated
     * id, so the row should already be saved.
     */
    public void createSyncable(Context context, SyncDataDao syncDataDao, Conference conference, boolean add) {
        SyncData syncData = new SyncData();
        syncData.setAppClientID(conference.getClientId());
        syncData.setAppEventID(conference.getEventId());
        syncData.setDataId(getId() + "");
        syncData.setDataType("MeetingData");

        // Falls back to "0" when the meeting has no server id yet.
        String serverId = StringUtils.hasText(getServerId()) ? getServerId() : "0";
        String isDeleted = add ? "0" : "1";
        AccountDetails ad = conference.getAccount();

        // The positions in p are the payload's field order, joined with "@@@", so adding or moving
        // an entry changes the format.
        List<String> p = new ArrayList<>();
        p.add(getTitle());
        p.add(getNotes());
        p.add(getDate());
        p.add(getStartTime());
        p.add(getEndTime());
        p.add(getLocation());
        p.add(ad.getAccountClientID());
        p.add(ad.getAccountEventID());
        p.add(ad.getAccountID());
        p.add(serverId);
        p.add(isDeleted);

        syncData.setPostData(TextUtils.join("@@@", p));

        syncDataDao.addData(syncData);

        Navigator.startSync(context, syncData);
    }
}
