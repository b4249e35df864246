/*
 * Saves every parsed meeting in one batch and matches each one against stored rows, so a re-import
 * updates a meeting rather than adding it twice. MeetingXmlHandler runs it through the DAO's
 * callBatchTasks once the whole document is parsed.
 */
package com.velnevio.mydefaultpname.meeting;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.concurrent.Callable;

final class MeetingBatchSaveTask implements Callable<Void> {

	final MeetingXmlHandler handler;

	MeetingBatchSaveTask(MeetingXmlHandler meetingXmlHandler) {
		this.handler = meetingXmlHandler;
	}

	public final Void call() throws Exception {
		    	QueryBuilder<MeetingData, Integer> qb = handler.meetingDao.queryBuilder();
		    	MeetingData pd = null;
		    	for (MeetingData md : handler.meetings) {
		    		
		    		// The builder is reused for every meeting, so the previous where clause is
		    		// cleared before each lookup.
		    		qb.clear();
		    			
		    		// A meeting without a server id skips the lookup and is never matched to a
		    		// stored row.
		    		if (StringUtils.hasText(md.getServerId())) {	    		
		    			qb.where().eq("serverId", md.getServerId()).and().eq("appEventID", handler.conference.getEventId());
		   		
		    			pd = handler.meetingDao.queryForFirst(qb.prepare());
		    		
		    			// Copying the stored id makes createOrUpdate overwrite that row. A match
		    			// needs the same server id within the current event.
		    			if (pd != null) {
		    				md.setId(pd.getId());
		    			}
		    		}
		    		
		    		md.setAppClientID(handler.conference.getClientId());
		    		md.setAppEventID(handler.conference.getEventId());
		    		handler.meetingDao.createOrUpdate(md);
		    	}
		    	
		return null;
	}
}
