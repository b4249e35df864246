/*
 * A ReadyCallback that, once the player is ready, moves the owning service toward foreground mode
 * and then announces readiness on the default EventBus with the event id given at construction.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.presentations.events.PlayerReadyEvent;

import de.greenrobot.event.EventBus;

final class PresentationStopCallback implements ReadyCallback {

    final PresentationPlayerService service;
    final int eventId;

    PresentationStopCallback(PresentationPlayerService service, int eventId) {
        this.service = service;
        this.eventId = eventId;
    }

    @Override
    public final void onReady() {
        // Runs before the event is posted, so subscribers are notified only after the foreground
        // attempt has returned.
        service.tryStartingForegroundMode();

        EventBus.getDefault().post(new PlayerReadyEvent(eventId));
    }
}
