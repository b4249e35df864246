package com.velnevio.mydefaultpname.booths.ui;

import com.velnevio.mydefaultpname.booths.BoothData;

/** eventbus event. tells the map that this booth should be highlighted
 * 
 * @see ExhibitorMapFragment#onEventMainThread(BoothHighlightEvent)
 */
public final class BoothHighlightEvent {

	private BoothData booth = null;
	
	public BoothHighlightEvent(BoothData booth) {
		super();
		this.booth = booth;
	}
	
	public final BoothData getBooth() {
		return booth;
	}
}
