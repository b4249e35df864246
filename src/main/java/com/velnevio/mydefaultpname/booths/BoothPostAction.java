/*
 * Refresh callback for the booth display screen that posts a BoothHighlightEvent for the
 * activity's booth on the default EventBus.
 */
package com.velnevio.mydefaultpname.booths;

/**
 * Posts a highlight event for the displayed booth.
 * 
 *
 */
final class BoothPostAction implements com.velnevio.mydefaultpname.menu.Refreshable {
	
	final BoothDisplayActivity activity;
	
	BoothPostAction(BoothDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void refresh() {
		// The activity's booth is read at refresh time, not at construction.
		de.greenrobot.event.EventBus.getDefault().post(
				new com.velnevio.mydefaultpname.booths.ui.BoothHighlightEvent(activity.booth));
	}

}
