/*
 * Declares a final IntTag subclass whose constructor passes its int to IntTag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

public final class PlayingTag extends IntTag {

    public PlayingTag(int num) {
        super(num);
    }
}
