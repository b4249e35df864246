/*
 * Holds two strings given to the constructor. There are no setters, so they can only be read back
 * through the two getters.
 */
package com.velnevio.mydefaultpname.account;

public final class TextPair {
	private String first = null;
	private String second = null;
	
	public TextPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
	
	public final String getFirst() {
		return first;
	}
	
	public final String getSecond() {
		return second;
	}
}
