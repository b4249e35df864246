package com.velnevio.mydefaultpname.qrcodes;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;

public interface ScanHandler {
	/**
	 * Handle a QR Code result from a scan.
	 * 
	 * @param context
	 *            The context to work in.
	 * @param text
	 *            The text decoded from the QR code.
	 * @param conference
	 *            The current conference.
	 */
	void handle(Context context, String text, Conference conference);
}
