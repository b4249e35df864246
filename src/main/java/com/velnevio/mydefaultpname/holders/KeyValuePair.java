/*
 * Two strings fixed at construction. Field initializers run before the constructor body no matter
 * where they appear in the source, so the constructor's arguments are the values kept.
 */
package com.velnevio.mydefaultpname.holders;

public final class KeyValuePair {

    public KeyValuePair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    private String first = null;
    public final String getFirst() {
        return first;
    }

    private String second = null;
    public final String getSecond() {
        return second;
    }
}
