package com.velnevio.mydefaultpname.posters.events;

public final class PosterRefreshEvent {

	public PosterRefreshEvent() {
		// Nothing Happens Here!
	}
}
