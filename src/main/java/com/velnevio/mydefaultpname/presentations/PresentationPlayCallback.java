package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.presentations.events.PlayRequestEvent;
import com.velnevio.mydefaultpname.presentations.events.PlayerReadyEvent;

import de.greenrobot.event.EventBus;

final class PresentationPlayCallback implements ReadyCallback {

    final PresentationPlayerService service;
    final PlayRequestEvent playbackItem;

    PresentationPlayCallback(PresentationPlayerService service, PlayRequestEvent playbackItem) {
        this.service = service;
        this.playbackItem = playbackItem;
    }

    @Override
    public final void onReady() {
        service.tryStartingForegroundMode();
        service.play();

        EventBus.getDefault().c(new PlayerReadyEvent(playbackItem.getId()));
    }
}
