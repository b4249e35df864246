/*
 * Pushes one queued schedule change to the server as a form POST. The record's post data holds the
 * fields joined by "@@@", which map to the form parameters in a fixed order. When the reply
 * carries a server id, that id is stored on the local meeting.
 */
package com.velnevio.mydefaultpname.meeting;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class MeetingSyncHandler implements SyncHandler {

	@Override
	public final boolean sync(SyncData sd) {
		
		boolean result = false;
		
		// Indexes 0 through 10 are read below, so at least eleven fields are needed. split drops
		// trailing empty strings, so empty fields at the end shorten the array.
		String[] fields = sd.getPostData().split("@@@");

		String url = "https://schedules.example/app/userSchedules/UserSchedulePush2016-01.asp";
		String body = String.format("title=%s&notes=%s&date=%s&start=%s&end=%s&location=%s&clientID=%s&eventID=%s&accountID=%s&scheduleID=%s&isScheduled=%s",
				encode(fields[0]),
				encode(fields[1]),
				encode(fields[2]),
				encode(fields[3]),
				encode(fields[4]),
				encode(fields[5]),
				encode(fields[6]),
				encode(fields[7]),
				encode(fields[8]),
				encode(fields[9]),
				encode(fields[10]));
		
		String resp = HttpUploader.postForm(url, body);

		// Any non-empty response counts as success, even one not in the three-part form checked
		// below.
		if (StringUtils.hasText(resp)) {
			result = true;
			String[] parts = resp.split("@");
			// The reply is split on "@" into a marker, a status and a server id. Only status "1"
			// updates the meeting whose id is the record's data id.
			if ((parts.length == 3) && "Quillmore".equals(parts[0])) {
				MeetingDataDao mdd = new MeetingDataDao(EventScribeApplication.getInstance());
				MeetingData md = mdd.getById(Integer.valueOf(Integer.parseInt(sd.getDataId())));
				if ("1".equals(parts[1])) {
					md.setServerId(parts[2]);
					mdd.update2(md);
				}
			}
		}
		
		return result;
	}

	private static String encode(String value) {
		// A null value returns null, which String.format writes as the text "null".
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

}
