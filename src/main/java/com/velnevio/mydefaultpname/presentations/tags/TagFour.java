/*
 * Final IntTag subtype that adds no members and passes its number to IntTag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

public final class TagFour extends IntTag {

    public TagFour(int num) {
        super(num);
    }
}
