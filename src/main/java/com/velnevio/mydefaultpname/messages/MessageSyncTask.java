/*
 * Builds the message-polling request for one conference and supplies the SAX handler that parses
 * its reply, active only when the conference config has notifications. The request carries the
 * highest stored message ID for this event.
 */
package com.velnevio.mydefaultpname.messages;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.db.QueryParams;

import org.xml.sax.helpers.DefaultHandler;

public final class MessageSyncTask extends ConferenceSearcher {

	public MessageSyncTask(Conference conference) {
		super(conference);
	}
	
	/**
	* @return Determines whether or not the conference should be tracking messages.
	*/
	@Override
	public final boolean isReady() {
		return this.conference.getConfig().hasNotifications();
	}
	
	/**
	 * This method determines the mobile end point used when attempting to 
	 * retrieve notifications from the server.
	 *
	 */
	@Override
	protected final String getQuery() {
		String notificationQuery =
			"https://www.conference-app.example/app/messages/messages2014-01.asp?EventID=%s&AccountID=%s&MessageSynchTime=%s&MessageID=%s";

		//determine the necessary details
		long unixTime = System.currentTimeMillis() / 1000L;
		
		MessageDao messageDao = new MessageDao(EventScribeApplication.getInstance());
		QueryParams query = new QueryParams();
		query.addEquals("appEventID", conference.getEventId());
		// The id is cast to INTEGER so ordering is numeric, e.g. 10 sorts above 9, where text
		// ordering would put it below.
		query.orderBy("CAST(id AS INTEGER) desc");
	
		MessageData newestMessage = messageDao.queryFirst(query);
		
		// With no stored message for this event, -1 is sent as the MessageID.
		String messageSince = (newestMessage != null) ? newestMessage.getId() : "-1";
			
		// Placeholders fill in order: account event ID, account ID, current Unix seconds, newest
		// message ID.
		return String.format(
				notificationQuery,
				conference.getAccount().getAccountEventID(),
				conference.getAccount().getAccountID(),
				unixTime,
				messageSince);
	}
	
	@Override
	protected final DefaultHandler getParseHandler() {
		// Each call builds a new handler bound to this conference.
		return new MessageSaxHandler(EventScribeApplication.getInstance(), conference);
	}
}
