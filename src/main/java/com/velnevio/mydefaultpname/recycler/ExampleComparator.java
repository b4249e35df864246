package com.velnevio.mydefaultpname.recycler;

import java.util.Comparator;

/**
 * Orders RecyclerExample's user list. compare returns 0 for every pair, and Collections.sort is
 * stable, so sorting keeps the order the list already has.
 */
final class ExampleComparator implements Comparator {

    final RecyclerExample example;

    private ExampleComparator(RecyclerExample recyclerExample) {
        example = recyclerExample;
    }

    ExampleComparator(RecyclerExample recyclerExample, byte byte0) {
        this(recyclerExample);
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        return 0;
    }
}
