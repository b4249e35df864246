package com.velnevio.mydefaultpname.utils;

import com.velnevio.mydefaultpname.interfaces.AlphaNumbered;

import java.util.Comparator;

/**
* This is a Comparator implementation to sort {@link AlphaNumbered} items by their alpha-numeric
* value in natural number sort order.
* <p>
* The comparator assumes the strings are composed of alternating text (non-numeric characters) and
* numeric parts. Numeric parts are compared as numbers, text parts as strings.
*/
public final class AlphaNumComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		String s1 = ((AlphaNumbered)a).getAlphaNum();
		String s2 = ((AlphaNumbered)b).getAlphaNum();
		int thisMarker = 0;
		int thatMarker = 0;
		int s1Length = s1.length();
		int s2Length = s2.length();

		while (thisMarker < s1Length && thatMarker < s2Length) {
			String thisChunk = nextChunk(s1, s1Length, thisMarker);
			thisMarker += thisChunk.length();
			String thatChunk = nextChunk(s2, s2Length, thatMarker);
			thatMarker += thatChunk.length();
			int result = 0;
			if (isDigit(thisChunk.charAt(0)) && isDigit(thatChunk.charAt(0))) {
				// Compare the numbers
				int thisChunkLength = thisChunk.length();
				result = thisChunkLength - thatChunk.length();
				if (result == 0) {
					for (int i = 0; i < thisChunkLength; i++) {
						result = thisChunk.charAt(i) - thatChunk.charAt(i);
						if (result != 0) {
							return result;
						}
					}
				}
			} else {
				result = thisChunk.compareTo(thatChunk);
			}
			if (result != 0)
				return result;
		}
		return s1Length - s2Length;
	}

	private static boolean isDigit(char ch) {
		return ch >= 48 && ch <= 57;
	}

	private static String nextChunk(String string, int stringLength, int marker) {
		StringBuilder chunk = new StringBuilder();
		char c = string.charAt(marker);
		chunk.append(c);
		marker++;
		if (isDigit(c)) {
			while (marker < stringLength) {
				c = string.charAt(marker);
				if (!isDigit(c)) {
					break;
				}
				chunk.append(c);
				marker++;
			}
		} else {
			while (marker < stringLength) {
				c = string.charAt(marker);
				if (isDigit(c)) {
					break;
				}
				chunk.append(c);
				marker++;
			}
		}
		return chunk.toString();
	}
}
