/*
 * Hands touches on the attached view to the activity's gestureDetector.
 */
package com.velnevio.mydefaultpname.activities;

import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener { 
    
		final SearchListActivity activity;
		
        GestureTouchListener(SearchListActivity at)
        { 
				super();
				activity = at;
		}

		/**
		 * The detector's return value decides whether the event counts as consumed.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			return ((SearchListActivity)activity).gestureDetector.onTouchEvent(event);
		}
        
	}
