package com.velnevio.mydefaultpname.presentations.tags;

public final class TagOne extends IntTag {

    public TagOne(int num) {
        super(num);
    }
}
