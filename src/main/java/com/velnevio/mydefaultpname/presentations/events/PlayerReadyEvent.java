package com.velnevio.mydefaultpname.presentations.events;

import com.velnevio.mydefaultpname.presentations.tags.IntTag;

/**
 * The player is prepared for the slide audio at an index.
 */
public final class PlayerReadyEvent extends IntTag {

    public PlayerReadyEvent(int index) {
        super(index);
    }
}
