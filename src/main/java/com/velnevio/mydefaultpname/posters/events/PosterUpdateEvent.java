package com.velnevio.mydefaultpname.posters.events;

public final class PosterUpdateEvent {

	public PosterUpdateEvent() {
		// Nothing Happens Here!
	}
}
