package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

/** eventbus event. use to tell other booth listeners that
 * a booth has changed its visited state
 * */
public final class BoothVisitedEvent {

	// data
	private BoothData booth = null;
	
	public BoothVisitedEvent(BoothData booth) {
		super();
		this.booth = booth;
	}
	
	public final BoothData getBooth() {
		return booth;
	}
	
}
