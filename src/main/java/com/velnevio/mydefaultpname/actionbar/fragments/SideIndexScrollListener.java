/*
 * Stores each touch on the side index in ESFragmentList's static touch fields, then scrolls the
 * list to the section under that point.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.view.MotionEvent;
import android.view.View;

final class SideIndexScrollListener implements View.OnTouchListener {
	final ESFragmentList list;
	
	SideIndexScrollListener(final ESFragmentList list) {
		this.list = list;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ESFragmentList.touchX = event.getX(); 
		ESFragmentList.touchY = event.getY();
		this.list.scrollToSection();
		// Returning false leaves the event unconsumed, so it can still reach other handlers.
		return false;
	}
}
