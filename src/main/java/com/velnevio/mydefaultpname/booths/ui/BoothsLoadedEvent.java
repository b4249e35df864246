package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

import java.util.List;

/** eventbus event. carries the loaded booths */
public final class BoothsLoadedEvent {

	// booth data
	private List<BoothData> booths = null;
	
	public BoothsLoadedEvent(List<BoothData> booths) {
		super();
		this.booths = booths;
	}
	
	public final List<BoothData> getBooths() {
		return booths;
	}
	
}
