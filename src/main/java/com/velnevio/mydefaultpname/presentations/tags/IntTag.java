/*
 * Wraps one int, set once in the constructor and never changed afterwards.
 */
package com.velnevio.mydefaultpname.presentations.tags;

/**
 * Holds a single integer value.
 */
public class IntTag {
    
    private final int value;

    public IntTag(int num) {
        this.value = num;
    }

    /**
     * Declared final, so subclasses cannot override how the value is read.
     */
    public final int getValue() {
        return value;
    }
}
