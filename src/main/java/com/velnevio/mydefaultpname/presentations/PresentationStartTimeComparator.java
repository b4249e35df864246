/*
 * Orders Presentation objects by their startUNIX strings, compared case-insensitively and
 * character by character; anything else passed in throws ClassCastException.
 */
package com.velnevio.mydefaultpname.presentations;

import java.util.Comparator;

public final class PresentationStartTimeComparator implements
		Comparator {

	@Override
	public final int compare(Object first, Object second) {
		Presentation a = (Presentation) first;
  		Presentation b = (Presentation) second;
  		
  		// Comparison is textual, not numeric, so "900" sorts after "1000"; timestamps only order
  		// correctly when they have equal digit counts.
  		return a.getStartUNIX().compareToIgnoreCase(b.getStartUNIX());
	}
}
