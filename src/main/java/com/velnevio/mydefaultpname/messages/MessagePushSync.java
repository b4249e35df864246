/*
 * Turns one sync record into an HTTP form upload: the record's post data is split on "@@@" into
 * eight positional fields, and those fields are posted through HttpUploader. The upload's success
 * flag becomes the sync result.
 */
package com.velnevio.mydefaultpname.messages;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;

public final class MessagePushSync implements SyncHandler {

	@Override
	public boolean sync(SyncData sd) {
		// Needs at least eight segments, or a later index throws ArrayIndexOutOfBoundsException.
		// String.split drops trailing empty segments, so blank trailing fields also shorten the
		// array, and extra segments are ignored.
		String[] postData = sd.getPostData().split("@@@");
		
	    HashMap<String,String> postFields = new HashMap<String,String>();
	    postFields.put("accountID", postData[0]);
	    postFields.put("eventID", postData[1]);
	    postFields.put("clientID", postData[2]);
	    postFields.put("accountTO", postData[3]);
	    postFields.put("title", postData[4]);
	    postFields.put("msg", postData[5]);
	    postFields.put("link", postData[6]);
	    postFields.put("guid", postData[7]);
		
	    boolean success;
	    success = HttpUploader.uploadFields("http://www.conference-app.example/app/messages/messagePush2015-01.asp", postFields);
	    return success;
	}
	
}
