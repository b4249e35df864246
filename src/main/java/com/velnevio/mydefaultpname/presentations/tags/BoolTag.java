/*
 * The value is fixed at construction and can only be read through getFlag.
 */
package com.velnevio.mydefaultpname.presentations.tags;

/**
 * Holds a single boolean value.
 */
public final class BoolTag {
    
    private final boolean flag;

    public BoolTag(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
