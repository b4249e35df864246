package com.velnevio.mydefaultpname.presentations.tags;

public final class TagFive extends IntTag {

    public TagFive(int num) {
        super(num);
    }
}
