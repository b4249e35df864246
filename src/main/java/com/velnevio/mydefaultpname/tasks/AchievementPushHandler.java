package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;

public final class AchievementPushHandler implements SyncHandler {

	/**
	 * Posts the message contained in the ::SyncData.
	 * 
	 * @param syncObject  container whose post data holds the 6 required
	 *                    values separated by "@@@"
	 */
	@Override
	public final boolean sync(SyncData syncObject) {
		String rp = syncObject.getPostData();
		String[] mapValues = rp.split("@@@");
		
		// Construct data
		String url = "http://www.conference-app.example/app/tasks/AchievementPush2014-01.asp";
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("accountID", mapValues[0]);
		fields.put("eventID", mapValues[1]);
		fields.put("clientID", mapValues[2]);
		fields.put("taskID", mapValues[3]);
		fields.put("answer", mapValues[4]);
		fields.put("status", mapValues[5]);
		
		return HttpUploader.uploadFields(url, fields);
	}
}
