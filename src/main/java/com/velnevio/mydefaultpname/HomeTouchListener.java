/*
 * Turns a finger lift on the home screen image into a tap: CoordsDrawer maps the touch into image
 * coordinates, the result is kept in touchX and touchY, and it is passed to
 * HomeActivity.handleImageTap.
 */
package com.velnevio.mydefaultpname;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.utils.CoordsDrawer;

final class HomeTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

	HomeTouchListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
		this.touchX = 0.0f;
		this.touchY = 0.0f;
		this.touchPoint = new float[2];
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// MotionEvent.ACTION_UP
		case 1:
			this.touchPoint = CoordsDrawer.mapTouchToImage((ImageView)view, event);
			this.touchX = this.touchPoint[0];
			this.touchY = this.touchPoint[1];
			this.activity.handleImageTap(this.touchX, this.touchY);
			break;
		}
		// Returning true for every event, including the initial down, is what makes Android
		// deliver the later up event to this listener.
		return true;
	}

	float touchX;
	float touchY;
	float[] touchPoint;
}
