package com.velnevio.mydefaultpname.parsing;

/**
 * A DelimitedRecord that parses from a String.
 */
public final class StringRecord extends DelimitedRecord {
	public StringRecord(String body) {
		super(body);
	}
}
