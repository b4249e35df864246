package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

/** eventbus event. use to tell other booth listeners that
 * a booth's visited state was changed on its display screen
 * */
public final class BoothVisitedRefreshEvent {

	// data
	private BoothData booth = null;
	
	public BoothVisitedRefreshEvent(BoothData booth) {
		super();
		this.booth = booth;
	}
	
	public final BoothData getBooth() {
		return booth;
	}
	
}
