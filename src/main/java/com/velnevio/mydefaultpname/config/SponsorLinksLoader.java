/*
 * Downloads the images of up to three sponsors listed in the conference config, each given as a
 * comma-separated entry whose file name is appended to a fixed upload folder.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

public final class SponsorLinksLoader extends ConferenceDownloadTask {

	public SponsorLinksLoader(Download owner,
                              Conference eventConference) {
		super(owner, eventConference);
	}
	
	@Override
	public final void execute() {
		// With no config nothing is downloaded; each of the three sponsor entries is split and
		// passed on separately.
		if(conference.getConfig() != null) {
			addSponsorLink(conference.getConfig().getSponsor1().split(","));
			addSponsorLink(conference.getConfig().getSponsor2().split(","));
			addSponsorLink(conference.getConfig().getSponsor3().split(","));
		}
		
	}
	
	// the third comma-separated part is the sponsor image file name
	private void addSponsorLink(String[] parts) {
		// Entries with fewer than three parts are skipped, so a malformed entry causes no request.
		if(parts.length >= 3) {
			downloadImage("http://www.conference-host.example/upload/app/sponsors/" + parts[2]);
		}
	}
}
