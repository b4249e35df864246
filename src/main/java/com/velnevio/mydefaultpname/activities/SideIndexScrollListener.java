/*
 * Follows a drag over the side index by moving the shared static touch point and refreshing the
 * activity's selection.
 */
package com.velnevio.mydefaultpname.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SideIndexScrollListener extends GestureDetector.SimpleOnGestureListener {
    
	final SearchListActivity activity;
		
    SideIndexScrollListener(SearchListActivity at) { 
				super();
				activity = at;
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Scroll distances are old minus new position, so touchY 100 with distanceY 20 becomes 80,
		// following the finger.
		SearchListActivity.touchX -= distanceX;
		SearchListActivity.touchY -= distanceY;
		if (SearchListActivity.touchX >= 0.0 && SearchListActivity.touchY >= 0.0)
		{
			activity.updateSideIndexSelection();
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
	
}
