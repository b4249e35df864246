/*
 * Carries one booth id; the map bridge posts it when a booth is selected.
 */
package com.velnevio.mydefaultpname.booths.ui;

public final class BoothSelectedEvent {

	private String boothId = null;
	
	public BoothSelectedEvent(String id) {
		 boothId = id;
	}
	
	public final String getBoothId() {
		return boothId;
	}
}
