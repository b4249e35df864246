package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

/** eventbus event. use to tell other booth listeners that
 * a booth has changed its bookmarked state
 * */
public final class BoothBookmarkEvent {

	// data
	private BoothData booth = null;
	
	public BoothBookmarkEvent(BoothData booth) {
		super();
		this.booth = booth;
	}
	
	public final BoothData getBooth() {
		return booth;
	}
	
}
