package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.Comparator;

/*
 * Sorts by start time. Presentations with the same start time are sorted
 * by number, then by title sort key, then by title.
 */
public final class PresentationScheduleComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		Presentation a = (Presentation) first;
  		Presentation b = (Presentation) second;
  		
  		// Start times are compared as text, so they sort numerically only when they have the same
  		// number of digits.
  		if (!a.getStartUNIX().equals(b.getStartUNIX())) {
			return a.getStartUNIX().compareToIgnoreCase(b.getStartUNIX());
		}
 

		// A key is used only when both presentations have it. If either lacks it, the next key is
		// tried.
		if (StringUtils.hasText(a.getNumber()) && StringUtils.hasText(b.getNumber())) {
			return a.getNumber().compareToIgnoreCase(b.getNumber());
		} else if (StringUtils.hasText(a.getTitleSorting()) && StringUtils.hasText(b.getTitleSorting())) {
			return a.getTitleSorting().compareToIgnoreCase(b.getTitleSorting());
		} else {
			return a.getTitle().compareToIgnoreCase(b.getTitle());
		}
	}
}
