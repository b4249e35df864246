package com.velnevio.mydefaultpname.presentations.events;

import com.velnevio.mydefaultpname.presentations.tags.IntTag;

/**
 * The slide audio at an index has finished playing.
 */
public final class PlaybackCompleteEvent extends IntTag {

    public PlaybackCompleteEvent(int index) {
        super(index);
    }
}
