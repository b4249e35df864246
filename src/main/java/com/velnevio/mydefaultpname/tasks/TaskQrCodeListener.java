package com.velnevio.mydefaultpname.tasks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.qrcodes.ScanHandler;
import com.velnevio.mydefaultpname.qrcodes.ScanPayload;

import de.greenrobot.event.EventBus;

/**
 * Publishes a ::ScanPayload holding the text after the last '=' of a scanned QR code.
 */
public final class TaskQrCodeListener implements ScanHandler {

	@Override
	public final void handle(Context context, String result, Conference conference) {
		int idx = result.lastIndexOf("=");
		String gid = result.substring(idx+1);
		
		EventBus.getDefault().post(new ScanPayload(gid));
	}
}
