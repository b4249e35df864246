package com.velnevio.mydefaultpname.posters.events;

public final class PosterBookmarkEvent {

	public PosterBookmarkEvent() {
		// Nothing Happens Here!
	}
}
