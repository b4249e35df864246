/*
 * Looks up every stored map whose appEventID matches the conference's event and hands each map's
 * url to the inherited downloadImage. A fresh MapDao is opened for each run of execute and closed
 * once the loop ends.
 */
package com.velnevio.mydefaultpname.maps;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

/**
 * Preloads the images of the event maps into the image cache.
 */
public final class MapImageLoader extends ConferenceDownloadTask {

	public MapImageLoader(Download download, Conference conference) {
		super(download, conference);
	}

	@Override
	public final void execute() {
		MapDao mapDao = new MapDao(EventScribeApplication.getInstance());
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		for (MapData map : mapDao.query2(qp)) {
			downloadImage(map.getUrl());
		}
		mapDao.close();
	}
}
