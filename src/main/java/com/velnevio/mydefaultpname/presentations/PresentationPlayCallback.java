package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;
import com.velnevio.mydefaultpname.presentations.events.PlayerReadyEvent;
import com.velnevio.mydefaultpname.presentations.tags.TagOne;

import de.greenrobot.event.EventBus;

final class PresentationPlayCallback implements ReadyCallback {

    final PresentationPlayerService service;
    final TagOne playbackItem;

    PresentationPlayCallback(PresentationPlayerService service, TagOne playbackItem) {
        this.service = service;
        this.playbackItem = playbackItem;
    }

    @Override
    public final void onReady() {
        service.tryStartingForegroundMode();
        service.play();

        EventBus.getDefault().post(new PlayerReadyEvent(playbackItem.getValue()));
    }
}
