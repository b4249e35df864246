/*
 * SAX handler that turns a schedule XML document into MeetingData rows for the current conference.
 * startDocument opens the meeting DAO and an empty list. Each scheduleData element builds one
 * meeting from Base64-encoded child values. The closing data element saves the whole list in one
 * batch through MeetingBatchSaveTask and records the outcome in parsed, which comes from
 * ConferenceXmlHandler along with the text buffer and database.
 */
package com.velnevio.mydefaultpname.meeting;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.ServerTimeConverter;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class MeetingXmlHandler extends ConferenceXmlHandler {
	
	/*
	<data>
    <scheduleData>
         <sid>1</sid>
         <title></title>
         <notes></notes>
         <date></date>
         <startTime></startTime>
         <endTime></endTime>
         <location></location>
    </scheduleData>
	</data>
	*/
	private boolean inSchedule = false;
	private MeetingData currentMeeting = null;
	List<MeetingData> meetings = null;
	/**
	 * Package-visible, like meetings, so MeetingBatchSaveTask can read both fields during the
	 * batch.
	 */
	Dao<MeetingData, Integer> meetingDao = null;
	private Calendar calendar = Calendar.getInstance();
	private ServerTimeConverter timeOffset = null;
	
	public MeetingXmlHandler(Context context, Conference c) {
	    super(context, c);
	    // The config value is parsed as an integer, so a non-numeric value makes this constructor
	    // throw NumberFormatException.
	    this.timeOffset = new ServerTimeConverter(Integer.parseInt(c.getConfig().getUto()));
    }

	public final void startDocument() throws SAXException {
		super.startDocument();
		meetingDao = database.getTableDao(MeetingData.class);
		meetings = new ArrayList<MeetingData>();
	}
	
	public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		try {
			// Only scheduleData starts a new meeting, and any exception here is swallowed.
			if (!localName.equals("data")) {
				if (localName.equals("scheduleData")) {
					inSchedule = true;
					currentMeeting = new MeetingData();
				}
			}
		} catch (Exception e) {}
	}
	
	public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// The buffer is cleared at every closing tag, so each element sees only the text read
		// since the last closing tag.
		String parsedData = textBuffer.toString();
		textBuffer.setLength(0);
		
		if (localName.equals("data")){
			parsed = true;

			try {
				meetingDao.callBatchTasks(new MeetingBatchSaveTask(this));
			}
			catch (Exception e) {
				e.printStackTrace();
				// A failed batch leaves parsed false even though the document was read to its end.
				parsed =false;
			}
			
		} else if (localName.equals("scheduleData")) {
			inSchedule = false;
			// The start time is computed with the server offset only after all child elements have
			// been read.
			currentMeeting.setCalculatedStartUnix(calendar, timeOffset);
			meetings.add(currentMeeting);
		} else if (inSchedule) {

			// Known child values are Base64-decoded, but unknown elements are reported with their
			// raw text.
			String data = AppUtils.decodeBase64(parsedData);

			if (localName.equals("sid")) {
				currentMeeting.setServerId(data);
			} else if (localName.equals("title")) {
				currentMeeting.setTitle(data);
			} else if (localName.equals("notes")) {
				currentMeeting.setNotes(data);
			} else if (localName.equals("date")) {
				currentMeeting.setDate(data);
			} else if (localName.equals("startTime")) {
				currentMeeting.setStartTime(data);
			} else if (localName.equals("endTime")) {
				currentMeeting.setEndTime(data);
			} else if (localName.equals("location")) {
				currentMeeting.setLocation(data);
			} else {
				reportUnknownElement(currentMeeting, localName, parsedData);
			}
		}
	}
	
}
