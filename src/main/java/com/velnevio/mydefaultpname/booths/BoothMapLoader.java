/*
 * Downloads the expo map image named in the conference config, using the download handler passed
 * to the base task.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

public final class BoothMapLoader extends ConferenceDownloadTask {

	public BoothMapLoader(Download downloadHandler, Conference conference) {
		super(downloadHandler, conference);
	}

	@Override
	public final void execute() {
		this.downloadImage(conference.getConfig().getExMapImage());
	}
}
