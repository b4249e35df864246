package com.velnevio.mydefaultpname.news;

import java.util.Comparator;

/**
 * Comparator for sorting a list of news items based on their defined order,
 * highest order first
 * 
 */
public final class NewsDataOrderComparator implements Comparator<Object> {
	@Override
	public final int compare(Object objectA, Object objectB) {
		return compareOrder( (NewsData)objectA, (NewsData)objectB );
	}
	
	private static int compareOrder(NewsData objectA, NewsData objectB) {
		int retval = -1;
		try {
			double orderA = Double.parseDouble(objectA.getOrder());
			double orderB = Double.parseDouble(objectB.getOrder());
			retval = Double.compare(orderB, orderA);

		} catch (NumberFormatException nfe) {
		}
		return retval;
	}
}
