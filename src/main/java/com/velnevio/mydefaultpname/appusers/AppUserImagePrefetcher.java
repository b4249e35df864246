/*
 * Download step that runs only when the event config's app user image flag is "1". It then queries
 * every app user of the event and hands each non-empty photo URL to the inherited downloadImage.
 * With the flag off it returns before opening the database.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * After the app users are downloaded, caches their photos when the event shows them.
 */
public final class AppUserImagePrefetcher extends ConferenceDownloadTask {

	public AppUserImagePrefetcher(Download d, Conference conference) {
		super(d, conference);
	}

	@Override
	public void execute() {
		if (!"1".equals(conference.getConfig().getAppUserImageFlag())) {
			return;
		}
		AppUserDao dao = new AppUserDao(EventScribeApplication.getInstance(), conference);
		QueryParams params = new QueryParams();
		params.addEquals("appEventID", conference.getEventId());
		List<AppUser> users = dao.query2(params);
		for (AppUser user : users) {
			// Users without a photo are skipped, so no empty URL reaches downloadImage.
			if (StringUtils.hasText(user.getPhoto())) {
				downloadImage(user.getPhoto());
			}
		}
		dao.close();
	}
}
