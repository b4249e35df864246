package com.velnevio.mydefaultpname.sponsors;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

public final class SponsorImporter extends ConferenceDownloadTask {

	/**
	 * Constructor passes dl and cfrnc into the parent's constructor
	 * 
	 * ARG: Download dl: the currently running download
	 * 
	 * ARG: Conference cfrnc: the currently running conference
	 */
	public SponsorImporter(Download dl, Conference cfrnc) {
		super(dl, cfrnc);
	}

	/**
	 * Downloads the image of every sponsor of the current event
	 */
	@Override
	public final void execute() {
		SponsorDao spnDb = new SponsorDao(EventScribeApplication.getInstance(), conference);

		QueryParams queryParams = new QueryParams();
		queryParams.addEquals("appEventID", conference.getEventId());
		for (SponsorData s : (List<SponsorData>) spnDb.query2(queryParams)) {
			downloadImage(s.getSpLogo());
		}
	}

}
