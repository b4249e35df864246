/*
 * Pushes a poster's notes to the server as a field upload. The queued post data is split on @@@
 * into nine positional values, which are mapped to named form fields and handed to HttpUploader,
 * whose boolean result becomes the sync outcome.
 */
package com.velnevio.mydefaultpname.posters.notes;

import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;

/**
 * Syncs the poster's notes.
 * 
 */
public final class PosterNotesSync implements SyncHandler {

	@Override
	public final boolean sync(SyncData data) {
		// The -1 limit keeps trailing empty pieces, so blank notes still yield a ninth element.
		String[] things = data.getPostData().split("@@@", -1);
		
		HashMap<String, String> fields = new HashMap<String, String>();
		
		fields.put("AccountID",things[0]);
		fields.put("AccountFirstName",things[1]);
		fields.put("AccountLastName",things[2]);
		fields.put("AccountKey",things[3]);
		fields.put("AccountEmail",things[4]);
		
		fields.put("ClientID", things[5]);
		fields.put("EventID", things[6]);
		
		fields.put("PosterID", things[7]);
		fields.put("PosterNotes", things[8]);
		
		return HttpUploader.uploadFields("https://www.apphost.example/app/posters/PosterNotesPushWIthImage2013-01.asp", fields);
	}

}
