/*
 * Draws a highlight band on the current slide while the finger moves and records it as a segment
 * when the finger lifts. Each event looks up the current slide's state again and maps the touch
 * into image coordinates. Stored segments are then repainted, which erases the previous preview
 * band, and a rounded band is drawn over them.
 */
package com.velnevio.mydefaultpname;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.slides.SlideDrawState;
import com.velnevio.mydefaultpname.utils.CoordsDrawer;

final class HighlightTouchListener implements View.OnTouchListener {
   private final DrawSlideActivity activity;
   /**
    * These fields carry the gesture across touch events: the start point is set on down, and the
    * end point on each move and on up.
    */
   float startX, startY, endX, endY;
   float[] point;
   SlideDrawState slideState;
   Canvas canvas;
   
    HighlightTouchListener(DrawSlideActivity activity) {
		this.activity = activity;
		startX = 0;
		startY = 0;
		endX = 0;
		endY = 0;
		point = new float[2];
		slideState = null;
		canvas = null;
	}
	        
	/**
	 * This method sets the points for drawing a highlight on each canvas,
	 * as well as the starting points for the current highlight.
	 */
	@Override
	public boolean onTouch(final View v, MotionEvent event) {
    slideState = activity.slideStates.get(activity.currentSlide);
		canvas = slideState.getCanvas();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				point = CoordsDrawer.mapTouchToImage((ImageView)v, event);
				startX = point[0];
			    startY = point[1];
			    break;
			case MotionEvent.ACTION_MOVE:
				point = CoordsDrawer.mapTouchToImage((ImageView)v, event);
				endX = point[0];
				endY = point[1];
				
				activity.redrawSegments(slideState.getSegments(), slideState.getCanvas(), false);

				// The band reaches 15 times quality above and below startY; with quality 1 and
				// startY 100 it covers 85 to 115.
				RectF rect = new RectF(startX, startY - (15 * activity.quality), endX, startY + (15 * activity.quality));
				// RectF expects left to be less than or equal to right, so the edges are swapped
				// for leftward drags.
				if(startX > endX)
				{
					rect.left = endX;
					rect.right = startX;
				}
				canvas.drawRoundRect(rect, 15, 15, activity.highlightPaint);
				v.invalidate();
				// The band's vertical centre follows the last move, so each preview is centred on
				// the previous move's height.
				startY = endY;
				break;
			case MotionEvent.ACTION_UP:
				point = CoordsDrawer.mapTouchToImage((ImageView)v, event);
				endX = point[0];
				endY = point[1];
				
				activity.redrawSegments(slideState.getSegments(), slideState.getCanvas(), false);
				
				RectF rect2 = new RectF(startX, startY - (15 * activity.quality), endX, startY + (15 * activity.quality));
				if(startX > endX)
				{
					rect2.left = endX;
					rect2.right = startX;
				}
				
				canvas.drawRoundRect(rect2, 15, 15, activity.highlightPaint);
				v.invalidate();
				// Pushing onto the front makes this the newest entry, which is the first one undo
				// pops.
				slideState.getSegments().push(new CoordsData(rect2.left, rect2.top, rect2.right, rect2.bottom, true,
						true, activity.quality, activity.getAccountDetails().getAppEventID(), activity.getAccountDetails().getAppClientID()));
				break;

		}
		// Returning true keeps the touch events for the rest of the gesture coming to this
		// listener.
		return true;
	}
}
