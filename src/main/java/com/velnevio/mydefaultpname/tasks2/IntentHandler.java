/*
 * Contract for background work units: handle performs the work for one intent and release drops
 * any held references.
 */
package com.velnevio.mydefaultpname.tasks2;

import android.content.Intent;

public interface IntentHandler {
	public void handle(Intent intent);
	public void release();
}
