/*
 * Holds two final strings that are visible only within this package.
 */
package com.velnevio.mydefaultpname.utils;

public final class StringPair {

	final String first, second;
	
	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
	
}
