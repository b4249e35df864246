package com.velnevio.mydefaultpname.posters.events;

public final class PosterLoadEvent {

	public PosterLoadEvent() {
		// Nothing Happens Here!
	}
}
