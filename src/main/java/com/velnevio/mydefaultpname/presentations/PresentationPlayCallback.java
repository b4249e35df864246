/*
 * Reacts to a ReadyCallback signal by asking the service to enter foreground mode, starting
 * playback, then broadcasting a PlayerReadyEvent with the tag's value.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.presentations.events.PlayerReadyEvent;
import com.velnevio.mydefaultpname.presentations.tags.PlayTag;

import de.greenrobot.event.EventBus;

final class PresentationPlayCallback implements ReadyCallback {

    final PresentationPlayerService service;
    final PlayTag playbackItem;

    PresentationPlayCallback(PresentationPlayerService service, PlayTag playbackItem) {
        this.service = service;
        this.playbackItem = playbackItem;
    }

    @Override
    public final void onReady() {
        // Foreground mode is requested before play(), and the event is posted only after both
        // calls return.
        service.tryStartingForegroundMode();
        service.play();

        EventBus.getDefault().post(new PlayerReadyEvent(playbackItem.getValue()));
    }
}
