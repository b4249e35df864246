/*
 * IntHolder subtype that adds no fields or behavior, only a distinct type.
 */
package com.velnevio.mydefaultpname.holders;

public final class SecondaryIntHolder extends IntHolder {
    public SecondaryIntHolder(final int value) {
        super(value);
    }
}
