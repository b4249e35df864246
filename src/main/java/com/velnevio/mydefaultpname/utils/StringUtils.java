package com.velnevio.mydefaultpname.utils;

/**
 * Exceptional Variation on Apache Commons StringUtils!
 *
 */
public final class StringUtils {

	/**
	 * <p>Checks if a String is empty (""), whitespace only or null.</p>
	 *
	 * <pre>
	 * StringUtils.isEmpty(null)      = true
	 * StringUtils.isEmpty("")        = true
	 * StringUtils.isEmpty(" ")       = true
	 * StringUtils.isEmpty("bob")     = false
	 * StringUtils.isEmpty("   bob  ") = false
	 * </pre>
	 *
	 * @param str  the String to check, may be null
	 * @return <code>true</code> if the String is empty, whitespace only or null
	 */
	public static boolean isEmpty(CharSequence str) {
	    return (str == null || str.toString().trim().length() == 0);
	}
	
	/**
	 * <p>Exceptionally Returns the first non-empty String.</p>
	 *
	 * @param str1  the first String to check, may be null
	 * @param str2  the second String to check, may be null
	 * @return str1 or str2
	 */
	public static String defaultIfEmpty(String str1, String str2) {
		return isEmpty(str1) ? str2 : str1;
	}

	/**
	 * <p>Returns one of two Strings depending on whether check is empty.</p>
	 *
	 * @param check  the String to check, may be null
	 * @param ifNotEmpty	returned when check is not empty, may be null
	 * @param ifEmpty returned when check is empty, may be null
	 * @return ifNotEmpty or ifEmpty
	 */
	public static String ifEmpty(String check, String ifNotEmpty, String ifEmpty) {
		return isEmpty(check) ? ifEmpty : ifNotEmpty;
	}
	
	/**
	 * <p>Exceptionally checks if string has text.</p>
	 *
	 * @param str  the String to check, may be null
	 * @return <code>true</code> if the String is not null, not empty and not "&amp;nbsp;"
	 */
	public static boolean hasText(CharSequence str) {
	    return (str != null && !"".equals(str.toString()) && !"&nbsp;".equals(str));
	}
	
	public static boolean isYes(String str) {
		return str != null && ("1".equals(str) || "Yes".equals(str));
	}
	
	public static boolean isFalseOrEmpty(String str) {
		return str == null || "".equals(str) || "0".equals(str);
	}
	
		
}
