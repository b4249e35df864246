package com.velnevio.mydefaultpname.glance;

public interface HorizontalLabelProvider {

    /**
     * 	Check if there is a label for the item at the given position
     */
	boolean hasLabel(int position);
	
	/**
	 * @param position the position of the item you need the text for
	 * @return the text for the header which should be drawn above the item at the provided position
	 */
	String getLabel(int position);
	
}
