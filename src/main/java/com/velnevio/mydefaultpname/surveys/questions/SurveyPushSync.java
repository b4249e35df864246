/*
 * Uploads one stored survey answer. It splits the sync record's post data on "@@@" into ten
 * positional fields and maps them to the form field names the survey endpoint expects. It then
 * returns whether HttpUploader reported success.
 */
package com.velnevio.mydefaultpname.surveys.questions;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;
import java.util.Map;

public final class SurveyPushSync implements SyncHandler {
	 
	@Override
	public final boolean sync(SyncData data) {
		boolean success = true;
		
		Map<String, String> params = new HashMap<String, String>();
		
		// Post data fields are joined with "@@@"
		String[] parts = data.getPostData().split("@@@");
				
		// Positions are fixed: index 0 is the account id and index 9 the response text, so the
		// post data must be joined in exactly this order. With fewer than ten parts, an
		// ArrayIndexOutOfBoundsException is thrown.
		params.put("AccountID", parts[0]);
		params.put("eventID", parts[1]);
		params.put("ClientID", parts[2]);
		params.put("AccountFirstName", parts[3]);
		params.put("AccountLastName", parts[4]);
		params.put("AccountEmail", parts[5]);
		params.put("SurveyID", parts[6]);
		params.put("PresentationID", parts[7]);
		params.put("QuestionID", parts[8]);
		params.put("QuestionResponse", parts[9]);
		
		success = HttpUploader.uploadFields("https://www.conference-app.example/app/surveys/surveyPushWithImage2014-01.asp", params);
		
		return success;
	}
}
