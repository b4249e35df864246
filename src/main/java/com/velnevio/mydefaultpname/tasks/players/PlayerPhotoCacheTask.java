/*
 * Walks every stored player whose appEventID matches the conference's event id and passes each
 * photo URI to the inherited downloadImage. Unlike the queries in PlayerDataDao, this lookup does
 * not also filter on client id.
 */
package com.velnevio.mydefaultpname.tasks.players;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

public final class PlayerPhotoCacheTask extends ConferenceDownloadTask {
	
	public PlayerPhotoCacheTask(Download download, Conference conference) {
		super(download, conference);
	}
	
	@Override
	public void execute() {
		PlayerDataDao dao = new PlayerDataDao(EventScribeApplication.getInstance(), conference);
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		
		// query2 takes QueryParams equality filters; here the only filter is the event id.
		List<PlayerData> playerList = dao.query2(qp);
		
		for (PlayerData p : playerList) {
			downloadImage(p.getPhotoUri());
		}
		
	}
}
