package com.velnevio.mydefaultpname.glance;

public interface VerticalLabelProvider {
	
	/**
	 * @param position the position of the item you need the text for
	 * @return the text for the header which should be drawn left of the item at the provided position
	 */
	String getLabel(int position);
	
}
