/*
 * Final DelimitedRecord subtype that hands its raw body to the parent constructor.
 */
package com.velnevio.mydefaultpname.parsing;

public final class ListRecord extends DelimitedRecord {
	public ListRecord(String body) {
		super(body);
	}
}
