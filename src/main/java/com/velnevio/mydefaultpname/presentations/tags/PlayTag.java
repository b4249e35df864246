/*
 * Declares a final IntTag subclass whose constructor passes its int to IntTag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

public final class PlayTag extends IntTag {

    public PlayTag(int num) {
        super(num);
    }
}
