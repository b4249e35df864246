/*
 * Base for download steps that wrap another Download and also keep the Conference they run for,
 * for subclasses to read.
 */
package com.velnevio.mydefaultpname.network;

import com.velnevio.mydefaultpname.conference.Conference;

public abstract class ConferenceDownloadTask extends DownloadTask {
	
	protected final Conference conference;

	public ConferenceDownloadTask(Download wrapped, Conference conference) {
		super(wrapped);
		
		this.conference = conference;
	}
	
}
