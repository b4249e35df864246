package com.velnevio.mydefaultpname.network;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * The base for downloaders working on a Conference.
 *
 */
public abstract class BaseDownloadTask implements Download {

	protected Conference conference = null;

	public BaseDownloadTask(Conference conference) {
		this.conference = conference;
	}
	
}
