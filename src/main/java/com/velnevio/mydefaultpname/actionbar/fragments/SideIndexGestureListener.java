/*
 * Follows a drag on the side index by moving the static touch point of ESFragmentList and
 * scrolling to that section while both coordinates stay non-negative.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ESFragmentList list;

	SideIndexGestureListener(final ESFragmentList list) {
		this.list = list;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Scroll distances are the previous position minus the current one, so subtracting them
		// tracks the finger.
		ESFragmentList.touchX -= distanceX;
		ESFragmentList.touchY -= distanceY;
		if (ESFragmentList.touchX >= 0.0 && ESFragmentList.touchY >= 0.0) {
			list.scrollToSection();
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
