package com.velnevio.mydefaultpname.attendees;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the parsed attendees, keeping existing bookmarks, and deletes the
 * attendees of the event that are no longer in the feed.
 */
final class AttendeeSaveTask implements Callable {
    final AttendeeXmlHandler handler;

    AttendeeSaveTask(AttendeeXmlHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object call() throws Exception {

        List<String> activeAttendeeIDs = new ArrayList<String>();

        AttendeeData existingAttendee;

        for (AttendeeData attendee : handler.attendees) {
            activeAttendeeIDs.add(attendee.getAttendeeID());

            attendee.setAppClientID(handler.conference.getClientId());
            attendee.setAppEventID(handler.conference.getEventId());


            // check to see if there's an existing attendee
            existingAttendee = handler.dao.queryForSameId(attendee);

            // if the attendee already exists, keep its bookmark status
            if (existingAttendee != null) {
                attendee.setBookmarked(existingAttendee.getBookmarked());
            }

            // save the attendee
            handler.dao.createOrUpdate(attendee);
        }

        QueryBuilder<AttendeeData, String> qb = handler.dao.queryBuilder();
        qb.where().eq("appClientID", handler.conference.getClientId())
                .and().eq("appEventID", handler.conference.getEventId())
                .and().notIn("attendeeID", activeAttendeeIDs);

        List<AttendeeData> deleteAttendeesList = handler.dao.query(qb.prepare());
        handler.dao.delete(deleteAttendeesList);
        return null;
    }
}
