/*
 * Holds one scanned payload string, set at construction and only read afterwards.
 */
package com.velnevio.mydefaultpname.qrcodes;

public final class ScanPayload {

	private String payload = null;
	
	public ScanPayload(String payload) {
		this.payload = payload;
	}
	
	public final String getPayload() {
		return payload;
	}
}
