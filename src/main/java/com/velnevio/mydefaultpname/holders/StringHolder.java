/*
 * Holds one string set at construction and read through getValue; there is no setter.
 */
package com.velnevio.mydefaultpname.holders;

public final class StringHolder {

    public StringHolder(final String value) {
        this.value = value;
    }

    private String value = null;
    public final String getValue() {
        return value;
    }
}
