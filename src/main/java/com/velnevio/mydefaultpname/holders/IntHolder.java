/*
 * Base holder for one int fixed at construction; PrimaryIntHolder and SecondaryIntHolder extend
 * it.
 */
package com.velnevio.mydefaultpname.holders;

public class IntHolder {
    public IntHolder(final int value) {
        this.value = value;
    }

    private int value;
    public final int getValue() {
        return value;
    }
}
