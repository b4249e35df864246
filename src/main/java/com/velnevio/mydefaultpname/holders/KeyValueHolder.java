/*
 * Label and detail strings exposed through getters; nothing in this class assigns them, so they
 * start as null.
 */
package com.velnevio.mydefaultpname.holders;

public final class KeyValueHolder {
    private String label;
    public final String getLabel() {
        return label;
    }
    private String detail;
    public final String getDetail() {
        return detail;
    }
}
