/*
 * Touch listener that records whether the latest gesture on a view was a horizontal swipe, so a
 * click handler can check swipeDetected afterwards. It always returns false, so the view still
 * handles the touch and clicks are delivered.
 */
package com.velnevio.mydefaultpname.listeners;

import android.view.MotionEvent;
import android.view.View;

/** Notes whether the last touch on a list was a horizontal swipe; clicks still pass through. */
public final class SwipeDetector implements View.OnTouchListener {
	/**
	 * In pixels, compared against the raw difference of event coordinates.
	 */
	private static final int MIN_DISTANCE = 100;
	private float downX;
	private float downY;
	private boolean swiped = false;

	public boolean swipeDetected() {
		return swiped;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				// A new gesture clears the flag; once set during a gesture, it stays set until the
				// next down.
				swiped = false;
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				float deltaX = event.getX() - downX;
				float deltaY = event.getY() - downY;
				// Example: down at (0,0), up at (150,40) gives 150 > 100 and 150 > 40, so it
				// counts as a swipe; a move to (80,0) does not.
				if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaX) > Math.abs(deltaY)) {
					swiped = true;
				}
				break;
		}
		return false;
	}
}
