/*
 * Handler that does nothing; TaskFactory returns it for unknown task codes, so create never
 * returns null.
 */
package com.velnevio.mydefaultpname.tasks.handlers;

import android.content.Intent;

import com.velnevio.mydefaultpname.tasks2.IntentHandler;

public final class NoOpTask implements IntentHandler {
	
	
	public NoOpTask() { }

	@Override
	public void handle(Intent data) { }
	
	@Override
	public void release() { }
	
}
