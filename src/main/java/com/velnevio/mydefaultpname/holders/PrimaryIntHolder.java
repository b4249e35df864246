/*
 * IntHolder subtype that adds no fields or behavior, only a distinct type.
 */
package com.velnevio.mydefaultpname.holders;

public final class PrimaryIntHolder extends IntHolder {
    public PrimaryIntHolder(final int value) {
        super(value);
    }
}
