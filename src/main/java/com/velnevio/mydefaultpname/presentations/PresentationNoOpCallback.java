/*
 * A ReadyCallback whose onReady deliberately does nothing, for callers that must pass a callback
 * but need no reaction.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;

final class PresentationNoOpCallback implements ReadyCallback {

    final PresentationPlayerService service;

    PresentationNoOpCallback(PresentationPlayerService service) {
        this.service = service;
    }

    @Override
    public final void onReady() {
    }
}
