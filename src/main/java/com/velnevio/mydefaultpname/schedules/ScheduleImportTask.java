/*
 * Builds the schedule request URL for a conference and supplies a ScheduleXmlHandler to parse the
 * response, overriding hooks of ConferenceSearcher. Once the search completes, it goes through
 * every stored presentation for the event and fills in its authors display text. That text joins
 * the presenters linked to each presentation through the schedule data into one comma-separated
 * string.
 */
package com.velnevio.mydefaultpname.schedules;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.parsers.ScheduleXmlHandler;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationData;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

public final class ScheduleImportTask extends ConferenceSearcher {

	/**
	 * Seven %s placeholders, filled in getQuery in this order: event ID, client ID, UTO, account
	 * ID, access level, MP3 codes and PDF codes.
	 */
	private String scheduleUrlFormat = "http://www.appserver.example/app/schedules/dockingSchedule2016-02.asp?EventID=%s&ClientID=%s&UTO=%s&AccountID=%s&aal=%s&aucmp3=%s&Aucpdf=%s";
	
	/**
	 * Reused for every presentation in onSearchComplete and cleared before each one, so names
	 * never carry over from one presentation to the next.
	 */
	private StringBuilder authorsBuilder = new StringBuilder();
	
	/**
	 * Instantiates a new schedule import task.
	 *
	 * @param conference the conference
	 */
	public ScheduleImportTask(Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isReady() {
		// Depends only on the conference config reporting that it has presentations.
		return conference.getConfig().hasPresentations();
	}

	@Override
	protected final String getQuery() {
		// The event and client IDs go in as returned, while the five remaining values are passed
		// through encodeQuery first.
		String query = String.format(scheduleUrlFormat,
				getAccountEventId(),
				getAccountClientId(),
				encodeQuery(conference.getConfig().getUto()),
				encodeQuery(conference.getAccount().getAccountID()),
				encodeQuery(conference.getAccount().getAccountAccessLevel()), 
				encodeQuery(conference.getAccount().getAccountUCodesMp3()), 
				encodeQuery(conference.getAccount().getAccountUCodesPDF()));
		return query;
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new ScheduleXmlHandler(EventScribeApplication.getInstance(), conference);
	}

	@Override
	protected final void onSearchComplete() {
		PresentationDao pDao = new PresentationDao(EventScribeApplication.getInstance(), conference);
		QueryParams p = new QueryParams();
		// Restricts the update to presentations stored under this conference's event ID.
		p.addEquals("appEventID",conference.getEventId());
		
		for (PresentationData pData : pDao.query2(p)) {
			Presentation presentation = new Presentation(pData, conference);
			presentation.initPresentationValues();
			// Orders presenters by their schedule order cast to an integer, so "10" sorts after
			// "2", and breaks ties by last name.
			String q = String.format(
					"select distinct(PresenterFullName) from PresenterData, ScheduleData where " +
					"scheduleData.SchedulePresentationID=%s and " +
					"scheduleData.SchedulePresenterID = presenterData.PresenterID " +
					"and PresenterData.appEventID = %s " +
					"order by CAST(ScheduleData.schedulePresenterOrder AS INTEGER)," +
					" PresenterData.presenterLastName", 
					presentation.getId(), conference.getEventId());
			List<String[]> result = pDao.rawQuery(q, new String[0]);
			authorsBuilder.setLength(0);

			boolean isFirst = true;
			// Joins the names with ", ", so rows A, B and C give "A, B, C", while no rows give an
			// empty string.
			for (String[] rowResult : result) {
				if (isFirst) {
					authorsBuilder.append(rowResult[0]);
					isFirst = false;
				} else {
					authorsBuilder.append(", ").append(rowResult[0]);
				}
			}
			pData.setAuthorsDisplay(authorsBuilder.toString());
			// Each presentation is written back on its own, inside the loop.
			pDao.update2(pData);
		}
		// Closed only after every presentation has been updated.
		pDao.close();
	}

	
	
	
}
