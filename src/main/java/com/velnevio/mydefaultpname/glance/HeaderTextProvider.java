package com.velnevio.mydefaultpname.glance;

public interface HeaderTextProvider {

    /**
     * @param position the position of the item you need the text for
     * @return the text for the header which should be drawn above the item at the provided position
     */
    String getHeaderText(int position);
}
