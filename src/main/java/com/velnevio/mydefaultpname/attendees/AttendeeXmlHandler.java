/*
 * Parses an attendee feed with SAX and saves it for one conference. startDocument must run first:
 * it fetches the DAO and a fresh list, which endElement and AttendeeSaveTask use. Each "Atendee"
 * start creates a record, and closing child tags fill it with Base64-decoded text. Closing the
 * attendee tag appends the record to the list. Closing "attendeeInformation" marks the parse done
 * and hands the list to AttendeeSaveTask in one batch.
 */
package com.velnevio.mydefaultpname.attendees;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class AttendeeXmlHandler extends ConferenceXmlHandler {
    /**
     * Package-visible so AttendeeSaveTask can read the parsed records; null until startDocument.
     */
    List<AttendeeData> attendees = null;

    /**
     * Package-visible for AttendeeSaveTask, which saves, queries and deletes through it.
     */
    Dao<AttendeeData, String> dao = null;

    /**
     * True only between the start and end of an "Atendee" element, so child tags outside one are
     * ignored.
     */
    private boolean inAttendee = false;

    private AttendeeData attendee = new AttendeeData();

    public AttendeeXmlHandler(Context context, Conference conference) {
        super(context, conference);
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();

        dao = database.getTableDao(AttendeeData.class);
        attendees = new ArrayList<AttendeeData>();

    }

    @Override
    public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

        try {
					 
            if (localName.equals("attendeeInformation")) {

            } else if (localName.equals("Atendee")) {
                inAttendee = true;
                // A new instance for each attendee keeps records already added to the list from
                // being overwritten.
                attendee = new AttendeeData();

            }

        } catch (Exception ex) {

        }
    } // start element

    @Override
    public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        try {

            // The buffer is read and cleared at every end tag, so each element's text starts empty
            // instead of carrying on from the previous tag.
            String currentXmlString = textBuffer.toString();
            textBuffer.setLength(0);

            if (localName.equals("attendeeInformation")) {
                parsed = true;
                // Runs as one ORMLite batch: each parsed attendee is saved, existing rows keep
                // their bookmark, and this event's rows missing from the feed are deleted.
                dao.callBatchTasks(new AttendeeSaveTask(this));
            } else if (localName.equals("Atendee")) {
                inAttendee = false;
                attendees.add(attendee);
            } else if (inAttendee) {

                // Every field arrives Base64-encoded. A decoded "bookmarked" value holds only for
                // new rows, because the save task copies the bookmark from any existing row.
                if (localName.equals("attendeeID"))
                    attendee.setAttendeeID(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("attendeeChangeToken"))
                    attendee.setAttendeeChangeToken(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("firstName"))
                    attendee.setFirstName(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("lastName"))
                    attendee.setLastName(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("company"))
                    attendee.setCompany(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("email"))
                    attendee.setEmail(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("cellPhone"))
                    attendee.setCellPhone(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("businessPhone"))
                    attendee.setBusinessPhone(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("twitter"))
                    attendee.setTwitter(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("facebook"))
                    attendee.setFacebook(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("position"))
                    attendee.setPosition(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("biography"))
                    attendee.setBiography(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("city"))
                    attendee.setCity(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("state"))
                    attendee.setState(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("country"))
                    attendee.setCountry(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("bookmarked"))
                    attendee.setBookmarked(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("expertizeArea"))
                    attendee.setExpertizeArea(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("status"))
                    attendee.setStatus(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("unixStamp"))
                    attendee.setUnixStamp(AppUtils.decodeBase64(currentXmlString));
                else if (localName.equals("credentials"))
                    attendee.setCredentials(AppUtils.decodeBase64(currentXmlString));
                else {
                    // Unknown tags inside an attendee go to the superclass reporter with the raw,
                    // undecoded text.
                    reportUnknownElement(attendee, localName, currentXmlString);
                }

            }

        } catch (Exception ex) {
            // Only failures at the closing "attendeeInformation" tag, the batch save included,
            // stop the parse as a SAXException. Errors at any other tag are dropped, and that
            // field stays unset.
            if (localName.equals("attendeeInformation")) {
                throw new SAXException(ex);
            }
        }

    } // end element
} // end handler class
