/*
 * Hands touches on the side index to the list's gesture detector and returns whether the detector
 * consumed them.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.view.MotionEvent;
import android.view.View;

final class SideIndexTouchListener implements View.OnTouchListener {
	final ESFragmentList list;
	
	SideIndexTouchListener(final ESFragmentList list) {
		this.list = list;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// gestureDetector is created in onCreateView only when the side index is enabled.
		return this.list.gestureDetector.onTouchEvent(event);
	}
}
