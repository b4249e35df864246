/*
 * Fetches image files for the conference's tasks: it loads the stored tasks whose appEventID
 * matches the conference's event ID, downloads each task's logo, then downloads the task-list logo
 * named in the event JSON when one is set.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.EventJson;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/** 
 * Downloads all Task logos and the optional Tasks list logo.
 */
public final class TaskLogoDownloadTask extends ConferenceDownloadTask {

	public TaskLogoDownloadTask(Download download, Conference conference) {
		super(download, conference);
	}

	@Override
	public final void execute() {
		TaskDao taskDao = new TaskDao(EventScribeApplication.getInstance(), conference);
		QueryParams params = new QueryParams();
		params.addEquals("appEventID", conference.getEventId());
		List<TaskData> tasks = taskDao.query2(params);
		
		for (TaskData t : tasks) {
			downloadImage(t.getLogo());
		}
		
		EventJson eventJson = conference.getConfig().getEventJson();
		
		// The event JSON may be absent, and the list logo is requested only when its URI has text,
		// so a blank value skips that download.
		if (eventJson != null) {
			String taskListLogo = eventJson.getTaskLogoUri();
			if (StringUtils.hasText(taskListLogo)) {
				downloadImageWithOptions(taskListLogo);
			}
		}
	}
}
