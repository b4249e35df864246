/*
 * Per-adapter-position data that BlockDecoration needs to draw a block over a grid cell.
 */
package com.velnevio.mydefaultpname.glance;

public interface GlanceBlockSource {

    boolean isSectionStart(int position);

    String getTitle(int position);

    String getColor(int position);

    int getHeight(int position);

    boolean isClickable(int position);
}
