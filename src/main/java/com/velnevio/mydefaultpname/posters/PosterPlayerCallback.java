/*
 * When the player reports it is ready, marks the service as prepared and then posts a
 * PosterBookmarkEvent on the default EventBus. Because of that order, subscribers handling the
 * event already see the flag set.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.posters.events.PosterBookmarkEvent;

import de.greenrobot.event.EventBus;

final class PosterPlayerCallback implements ReadyCallback {
	final PosterPlayerService playerService;
	
	PosterPlayerCallback(PosterPlayerService playerService) {
		this.playerService = playerService;
	}

	@Override
	public final void onReady() {
		this.playerService.prepared = true;
		EventBus.getDefault().post(new PosterBookmarkEvent());
	}
}
