/*
 * ScanHandler that ignores every scan and uses none of its arguments.
 */
package com.velnevio.mydefaultpname.qrcodes;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;

public final class NoOpScanHandler implements ScanHandler {
	@Override
	public final void handle(Context context, String text, Conference conference) {
		// Does nothing
	}
}
