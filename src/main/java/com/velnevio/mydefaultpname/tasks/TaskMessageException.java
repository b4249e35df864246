/*
 * Record type built from one delimited text line, which is handed whole to DelimitedRecord.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.parsing.DelimitedRecord;

public final class TaskMessageException extends DelimitedRecord {	
	
	public TaskMessageException(String line) {
		super(line);
	}
}
