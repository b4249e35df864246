package com.velnevio.mydefaultpname.presentations.tags;

public final class TagTwo extends IntTag {

    public TagTwo(int num) {
        super(num);
    }
}
