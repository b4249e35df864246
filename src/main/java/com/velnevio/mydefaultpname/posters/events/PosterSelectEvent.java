package com.velnevio.mydefaultpname.posters.events;

public final class PosterSelectEvent {

	public PosterSelectEvent() {
		// Nothing Happens Here!
	}
}
