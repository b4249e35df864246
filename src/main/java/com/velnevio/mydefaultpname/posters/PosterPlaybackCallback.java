/*
 * Ready callback for the poster player service. Once audio is prepared, it marks the service
 * prepared, starts playback and posts a bookmark event so that subscribers such as the poster
 * screen refresh.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.posters.events.PosterBookmarkEvent;

import de.greenrobot.event.EventBus;

final class PosterPlaybackCallback implements ReadyCallback {
	final PosterPlayerService service;

	PosterPlaybackCallback(PosterPlayerService ps) {
		service = ps;
	}

	@Override
	public final void onReady() {
		service.prepared = true;
		service.play();
		EventBus.getDefault().post(new PosterBookmarkEvent());
	}
}
