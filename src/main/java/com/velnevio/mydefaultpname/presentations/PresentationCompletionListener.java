/*
 * Forwards a MediaPlayer's end-of-playback callback to the default EventBus as a
 * PlaybackCompleteEvent. The event carries the presentation id fixed at construction, so
 * subscribers learn which presentation finished without needing the player.
 */
package com.velnevio.mydefaultpname.presentations;

import android.media.MediaPlayer;

import com.velnevio.mydefaultpname.presentations.events.PlaybackCompleteEvent;

import de.greenrobot.event.EventBus;

final class PresentationCompletionListener implements MediaPlayer.OnCompletionListener {

    final PresentationPlayerService service;
    final int presentationId;

    PresentationCompletionListener(PresentationPlayerService service, int presentationId) {
        this.service = service;
        this.presentationId = presentationId;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The MediaPlayer argument is ignored; only the stored id identifies what completed.
        EventBus.getDefault().post(new PlaybackCompleteEvent(presentationId));
    }
}
