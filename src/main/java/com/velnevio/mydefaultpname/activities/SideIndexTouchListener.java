/*
 * Records each touch on the side index in the activity's static touchX/touchY, the point
 * SideIndexScrollListener later moves, and refreshes the selection.
 */
package com.velnevio.mydefaultpname.activities;

import android.view.MotionEvent;
import android.view.View;

final class SideIndexTouchListener implements View.OnTouchListener {
    
			final SearchListActivity activity;
	
            SideIndexTouchListener(SearchListActivity at)
            { 
				super();
				activity = at;
			}

			public boolean onTouch(View v, MotionEvent event) {
			SearchListActivity.touchX = event.getX();
			SearchListActivity.touchY = event.getY();
                activity.updateSideIndexSelection();
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
    
        }
