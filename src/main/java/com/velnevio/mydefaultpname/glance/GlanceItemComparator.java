/*
 * Gives glance items an ordering for sorting, based on each item's left label turned into a
 * string.
 */
package com.velnevio.mydefaultpname.glance;

import java.util.Comparator;

public final class GlanceItemComparator implements Comparator<GlanceItem> {

    /**
     * Labels that differ only in letter case compare as zero, so those items count as equal.
     */
    @Override
    public final int compare(GlanceItem lhs, GlanceItem rhs) {
        //sort by left label alphabetically, ignoring case
        return lhs.getLeftLabel().toString().compareToIgnoreCase(rhs.getLeftLabel().toString());
    }
}
