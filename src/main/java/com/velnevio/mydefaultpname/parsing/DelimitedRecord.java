package com.velnevio.mydefaultpname.parsing;

/**
 * Base class for delimited list objects.
 */
public class DelimitedRecord {
	// Protected Attributes
	protected String[] fields = null;

	// Constructors
	public DelimitedRecord(String body) {
		this.fields = body.split("@@@");
	}

	public final String getField(int index) {
		String field = "";
		
		try {
			field = fields[index].trim();
		} catch (Exception e) {
			// Do Nothing
		}

		return field;
	}
}
