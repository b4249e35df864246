/*
 * Downloads the photo of each who record stored for the task's conference, reading the records
 * from WhoDataStore filtered by event ID. Each URL uses the same photo base that WhoListItem uses
 * for display.
 */
package com.velnevio.mydefaultpname.whoswho;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class WhoPhotoDownloader extends ConferenceDownloadTask {

	public WhoPhotoDownloader(Download dl, Conference n) {
		super(dl, n);
	}

	@Override
	public void execute() {
		WhoDataStore store = new WhoDataStore(EventScribeApplication.getInstance());
		QueryParams p2 = new QueryParams();
		p2.addEquals("appEventID", conference.getEventId());
		List<WhoData> resultWho = store.query2(p2);

		for (WhoData wd : resultWho) {
			// Records with no photo name are skipped, so the bare base URL is never requested.
			if (StringUtils.hasText(wd.getWhoPhoto())) {
				String url = "http://media.example/uploads/photos/" + wd.getWhoPhoto();
				downloadImage(url);
			}
		}
	}
}
