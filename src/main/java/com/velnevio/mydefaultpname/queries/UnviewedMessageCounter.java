package com.velnevio.mydefaultpname.queries;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.messages.MessageData;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

/**
 * Counts how many messages in the database are unviewed
 * for the given event.
 *
 */
public final class UnviewedMessageCounter extends BaseQuery {

	/**
	 * Returns the number of messages that have not yet been viewed,
	 * based on the conference passed in and the database passed in.
	 * @param dbHelper
	 * @param conference
	 * @return
	 */
	public static int countUnviewedMessages(DatabaseHelper dbHelper, Conference conference) {
		int unviewedMessages = 0;
		
		try {
			Dao<MessageData, String> dao = dbHelper.getTableDao(MessageData.class);
			QueryBuilder<MessageData, String> builder = dao.queryBuilder();
			// only unviewed messages matching the event's client and event IDs
			builder.where().eq("viewed", "0")
				.and().eq("appClientID", conference.getAccount().getAppClientID())
				.and().eq("appEventID", conference.getAccount().getAppEventID());
			
			List<MessageData> queryResults = dao.query(builder.prepare());
			unviewedMessages = queryResults.size();
		} catch (Exception e) {
			// if there's a DB error, nothing to do!
		}
		
		return unviewedMessages;
	}
}
