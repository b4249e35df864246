/*
 * Parses the schedule feed with SAX and writes its sessions, courses, schedule entries and tracks
 * to the stores of one conference. startElement opens a fresh record when a scheduleData,
 * courseData, sessionData or trackData element begins. endElement fills that record from
 * Base64-decoded child text, routed by the in* flag of the open record, and appends it to its list
 * when the record element closes. When an eventInformation or presenterInformation element closes,
 * all four lists are written through their stores and the handler is marked parsed. All parse
 * state lives in fields, so one instance serves one document at a time.
 */
package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.CourseData;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.dataset.TrackData;
import com.velnevio.mydefaultpname.tracks.CourseDao;
import com.velnevio.mydefaultpname.tracks.ScheduleDao;
import com.velnevio.mydefaultpname.tracks.TrackDataStore;
import com.velnevio.mydefaultpname.reporting.ReportingLogger;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.sessions.SessionDataStore;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class ScheduleXmlHandler extends ConferenceXmlHandler {

	/**
	 * Marks which record element is open. endElement tests these flags in the order schedule,
	 * course, session, track, so if two were set at once the earlier one would take the child.
	 */
	private boolean inSchedule = false;
	private boolean inCourse = false;
	private boolean inSession = false;
	private boolean inTrack = false;
	
	
	/**
	 * Created in startDocument; they collect finished records until an information element closes
	 * and they are written.
	 */
	private List<ScheduleData> scheduleList = null;
	private List<SessionData> sessionList = null;
	private List<CourseData> courseList = null;
	private List<TrackData> trackList = null;
	
	
	/**
	 * Each record start tag replaces these with new instances, so records already added to a list
	 * are not changed by later children.
	 */
	private ScheduleData currentSchedule = new ScheduleData();
	private CourseData currentCourse = new CourseData();
	private SessionData currentSession = new SessionData();
	private TrackData currentTrack = new TrackData();

	
	public ScheduleXmlHandler(Context context, Conference conference) {
		super(context, conference);
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		ReportingLogger.logWithTimestamp("Schedule parser start document");
		// Set again after the parent's startDocument, leaving the buffer empty at the start of the
		// document.
		textBuffer = new StringBuffer();
		
		// Recreated for each document, so a second parse with the same handler does not carry
		// records over.
		courseList = new ArrayList<CourseData>();
		
		scheduleList = new ArrayList<ScheduleData>();
		sessionList = new ArrayList<SessionData>();
		trackList = new ArrayList<TrackData>();
	}


	@Override
	public void startElement(String uri, String elementName,
			String uniqueName, Attributes attributes) throws SAXException {
		if (isInformationElement(elementName))
		{
			// the data is saved when this element closes
		}
		else if (elementName.equals("scheduleData")) 
		{
			// Children are routed to the schedule entry until the matching end tag clears this
			// flag.
			inSchedule = true;
			currentSchedule = new ScheduleData();
		}
		else if (elementName.equals("courseData")) 
		{
			inCourse = true;
			currentCourse = new CourseData();
		} 
		else if (elementName.equals("sessionData"))
		{
			inSession = true;
			currentSession = new SessionData();
		}
		else if (elementName.equals("trackData"))
		{
			inTrack = true;
			currentTrack = new TrackData();
		}
	}


	@Override
	public void endElement(String namespaceURI, String elementName,
			String qName) throws SAXException {
		
		try
		{
			// The buffer holds all trimmed text since the previous end tag and is cleared at every
			// end tag. For a leaf element such as id, that is exactly its content.
			String currentString = textBuffer.toString();
			textBuffer.setLength(0);
			
			// Each close of an information element writes the full lists gathered so far. Records
			// closed after the last such element are not written.
			if (isInformationElement(elementName)) 
			{
				ReportingLogger.logWithTimestamp("Schedule parser end element achieved");
				
				// Each store is opened, given the whole list and closed before the next one
				// starts. ScheduleDao receives only createOrUpdate; the other three also get a
				// second call with the same list.
				SessionDataStore sds = new SessionDataStore(context, conference);
				sds.createOrUpdate(sessionList);
				sds.removeMissing(sessionList);
				sds.close();
				
				
				CourseDao coursesDao = new CourseDao(context, conference);
				coursesDao.createOrUpdate(courseList);
				coursesDao.deleteNotIn(courseList);
				coursesDao.close();
				
				ScheduleDao sDao = new ScheduleDao(context, conference);
				sDao.createOrUpdate(scheduleList);
				sDao.close();
				
				TrackDataStore tds = new TrackDataStore(context, conference);
				tds.createOrUpdate(trackList);
				tds.deleteMissing(trackList);
				tds.close();
				
				// Set only after all four stores finish. An exception in any of them jumps to the
				// catch below and leaves parsed false.
				parsed = true;
				ReportingLogger.logWithTimestamp("Schedule parser finished saving data");
			}
			else if (elementName.equals("scheduleData")) 
			{
				// Closing a record tag appends the current record; its fields were set earlier, as
				// each child's end tag arrived.
				inSchedule = false;	
				scheduleList.add(currentSchedule);
			} 
			else if (elementName.equals("courseData")) 
			{
				inCourse = false;
				courseList.add(currentCourse);
			} 
			else if (elementName.equals("sessionData"))
			{
				inSession = false;
				sessionList.add(currentSession);
			}
			else if (elementName.equals("trackData"))
			{
				inTrack = false;
				trackList.add(currentTrack);
			}
			else if (inSchedule) 
			{
				if (elementName.equals("id"))
				{
					currentSchedule.setId(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ct"))
				{
					currentSchedule.setCt(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pID"))
				{
					currentSchedule.setPID(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("sID"))
				{
					currentSchedule.setSID(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("r"))
				{
					currentSchedule.setR(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("o"))
				{
					currentSchedule.setO(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("c"))
				{
					currentSchedule.setC(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("c2")) 
				{
					currentSchedule.setC2(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pscus"))
				{
					currentSchedule.setPscus(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("psct"))
				{
					currentSchedule.setPsct(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("p2x"))
				{
					currentSchedule.setP2x(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pams"))
				{
					currentSchedule.setPams(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ppdf"))
				{
					currentSchedule.setPpdf(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pct"))
				{
					currentSchedule.setPct(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("psc"))
				{
					currentSchedule.setPsc(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pscusu"))
				{
					currentSchedule.setPscusu(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("p2xu"))
				{
					currentSchedule.setP2xu(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pamsu"))
				{
					currentSchedule.setPamsu(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("pscu"))
				{
					currentSchedule.setPscu(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ssLabel"))
				{
					currentSchedule.setSsLabel(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ssOrder"))
				{
					currentSchedule.setSsOrder(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("aToken"))
				{
					// Here the element names differ from the setters: aToken goes to setPdfToken
					// and aURL to setPdfUrl.
					currentSchedule.setPdfToken(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("aURL"))
				{
					currentSchedule.setPdfUrl(AppUtils.decodeBase64(currentString));
				}
				else 
				{
					// Unmatched names are logged and then tried as set<Name>(String) by
					// reflection. For example, an element "abc" would try setAbc.
					reportUnknownElement(currentSchedule, elementName, currentString);
				}
			}
			else if (inCourse)
			{
				if (elementName.equals("c"))
				{
					currentCourse.setC(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("cT"))
				{
					currentCourse.setCT(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("cN"))
				{
					currentCourse.setCN(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("cD"))
				{
					currentCourse.setCD(AppUtils.decodeBase64(currentString));
				}
				else
				{
					reportUnknownElement(currentCourse, elementName, currentString);
				}
			}
			else if (inSession)
			{
				if (elementName.equals("id"))
				{
					currentSession.setId(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("changeToken"))
				{
					currentSession.setChangeToken(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("number"))
				{
					currentSession.setNumber(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("name"))
				{
					currentSession.setName(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("timeStart"))
				{
					currentSession.setTimeStart(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("timeEnd"))
				{
					currentSession.setTimeEnd(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("timeStartUT"))
				{
					currentSession.setTimeStartUT(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("timeEndUT"))
				{
					currentSession.setTimeEndUT(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ssLabel"))
				{
					currentSession.setSsLabel(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("ssOrder"))
				{
					currentSession.setSsOrder(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("date"))
				{
					currentSession.setDate(AppUtils.decodeBase64(currentString));
				}
				else
				{
					reportUnknownElement(currentSession, elementName, currentString);
				}
			}
			else if (inTrack)
			{
				if (elementName.equals("t"))
				{
					currentTrack.setT(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("tT"))
				{
					currentTrack.setTT(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("tN"))
				{
					currentTrack.setTN(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("tNa"))
				{
					currentTrack.setTNa(AppUtils.decodeBase64(currentString));
				}
				else if (elementName.equals("tD"))
				{
					currentTrack.setTD(AppUtils.decodeBase64(currentString));
				}
				else
				{
					reportUnknownElement(currentTrack, elementName, currentString);
				}
			}
			
		} 
		catch (Exception e) 
		{
			ReportingLogger.logWithTimestamp("Exception while parsing schedule data: " +  e.getMessage());
			e.printStackTrace();
		}
	}

	
	private static boolean isInformationElement(final String elementName) {
		// Both names trigger the same save in endElement.
		return elementName.equals("eventInformation") || elementName.equals("presenterInformation");
	}
	

}
