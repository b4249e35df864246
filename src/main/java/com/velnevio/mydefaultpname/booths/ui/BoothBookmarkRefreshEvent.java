package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

/** eventbus event. use to tell other booth listeners that
 * a booth's bookmark was changed on its display screen
 * */
public final class BoothBookmarkRefreshEvent {

	// data
	private BoothData booth = null;
	
	public BoothBookmarkRefreshEvent(BoothData booth) {
		super();
		this.booth = booth;
	}
	
	public final BoothData getBooth() {
		return booth;
	}
	
}
