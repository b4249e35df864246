/*
 * Final IntTag subtype that adds no members and passes its number to IntTag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

public final class TagThree extends IntTag {

    public TagThree(int num) {
        super(num);
    }
}
