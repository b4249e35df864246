/*
 * Adds a bookmarked presentation as an event in the device calendar and later deletes it. Adding
 * finds the first visible calendar, inserts the event, optionally adds a reminder and stores the
 * new event id on the presentation. Removing uses that stored id. This is why an event can only be
 * removed after it was added through this class.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.settings.SettingsInfo;

import java.util.TimeZone;

/**
 * Puts bookmarked presentations into the device calendar and takes them out again.
 * Callers check the calendar permission first.
 *
 */
public final class CalendarHelper {

	/**
	 * Adds the presentation to the first calendar of the device, with a reminder
	 * when the settings ask for an alert, and keeps the new event's id on the presentation.
	 */
	public static void addEventToCalendar(Presentation presentation, AccountDetails account,
			SettingsInfo settings, String eventName) {
		ContentResolver resolver = EventScribeApplication.getInstance().getContentResolver();
		// findCalendarId returns -1 when there is no visible calendar. In that case nothing is
		// inserted and the presentation keeps its old calendar id.
		long calendarId = findCalendarId(resolver);
		if (calendarId < 0) {
			return;
		}

		ContentValues values = new ContentValues();
		values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
		values.put(CalendarContract.Events.TITLE, presentation.getTitle());
		// The start and end are Unix seconds held as strings and are converted to milliseconds, so
		// "90" becomes 90000. Long.parseLong throws NumberFormatException on null or non-numeric
		// text.
		values.put(CalendarContract.Events.DTSTART, Long.parseLong(presentation.getStartUnix()) * 1000L);
		values.put(CalendarContract.Events.DTEND, Long.parseLong(presentation.getEndUnix()) * 1000L);
		values.put(CalendarContract.Events.EVENT_LOCATION, presentation.getRoom());
		// The description is the event name, then a blank line and the abstract when the abstract
		// has text.
		values.put(CalendarContract.Events.DESCRIPTION, eventName
				+ (StringUtils.hasText(presentation.getAbstract()) ? "\n\n" + presentation.getAbstract() : ""));
		// The calendar provider requires a time zone on every event, and the device default is
		// used here.
		values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
		// A null URI means the insert failed, so no reminder is added and no id is stored.
		if (eventUri == null) {
			return;
		}
		long eventId = ContentUris.parseId(eventUri);

		// Only the save-and-alert option adds a reminder, an alert 15 minutes before the start.
		if (settings.getCalendarFavsOption() == SettingsInfo.CAL_SAVE_AND_ALERT) {
			ContentValues reminder = new ContentValues();
			reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
			reminder.put(CalendarContract.Reminders.MINUTES, 15);
			reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
		}

		// removeEventFromCalendar reads this stored id to find the event to delete.
		presentation.setEventCalendarID(String.valueOf(eventId));
	}

	/**
	 * Deletes the calendar event that was added for the presentation.
	 */
	public static void removeEventFromCalendar(Presentation presentation, AccountDetails account,
			String eventName) {
		String eventId = presentation.getEventCalendarId();
		// A presentation without a stored id has nothing to delete.
		if (StringUtils.hasText(eventId)) {
			EventScribeApplication.getInstance().getContentResolver().delete(
					ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventId)),
					null, null);
		}
	}

	private static long findCalendarId(ContentResolver resolver) {
		long calendarId = -1;
		// Only visible calendars are queried, sorted by _ID, so the lowest id among them is
		// picked.
		Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
				new String[] {CalendarContract.Calendars._ID},
				CalendarContract.Calendars.VISIBLE + " = 1", null, CalendarContract.Calendars._ID);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				calendarId = cursor.getLong(0);
			}
			cursor.close();
		}
		return calendarId;
	}
}
