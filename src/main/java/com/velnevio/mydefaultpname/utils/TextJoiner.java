package com.velnevio.mydefaultpname.utils;

/**
 * Joins text parts such as city and state.
 */
public final class TextJoiner {

	private TextJoiner() {
	}

	/**
	 * Joins the two parts with ", ", leaving out an empty part.
	 * @param first the first part, may be null
	 * @param second the second part, may be null
	 * @return "first, second", the non-empty part alone, or "" when both are empty
	 */
	public static String joinNonEmpty(String first, String second) {
		if (StringUtils.hasText(first) && StringUtils.hasText(second)) {
			return first + ", " + second;
		}
		if (StringUtils.hasText(first)) {
			return first;
		}
		if (StringUtils.hasText(second)) {
			return second;
		}
		return "";
	}

}
