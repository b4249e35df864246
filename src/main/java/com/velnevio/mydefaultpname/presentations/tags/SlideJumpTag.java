/*
 * Declares a final IntTag subclass whose constructor passes its int to IntTag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

public final class SlideJumpTag extends IntTag {

    public SlideJumpTag(int num) {
        super(num);
    }
}
