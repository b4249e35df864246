package com.velnevio.mydefaultpname;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.slides.SlideDrawState;
import com.velnevio.mydefaultpname.utils.CoordsDrawer;

/**
 * A pen touch listener for tracking pen motions on the
 * user's slide. This class takes care of drawing on the
 * canvas, and recording the drawn points.
 *
 */
final class PenTouchListener implements View.OnTouchListener {
    private final DrawSlideActivity activity;
    float startX, startY, endX, endY;
	   float[] point;
	   SlideDrawState slideState;
	   Canvas canvas;
	   
	   PenTouchListener(DrawSlideActivity activity) {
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
	 	 * This method sets the points for drawing a line on each canvas,
	 	 * as well as the starting points for the current line.
	 	 */
	 	@Override
	 	public boolean onTouch(View v, MotionEvent event) {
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
	 				
	 				//Draw the line
	 				canvas.drawLine(startX, startY, endX, endY, activity.penPaint);
	 				v.invalidate();
	 				slideState.getSegments().push(new CoordsData(startX, startY, endX, endY, false,
	 						false, activity.quality, activity.getAccountDetails().getAppEventID(), activity.getAccountDetails().getAppClientID()));
	 				startX = endX;
	 			    startY = endY;
	 				break;
	 			case MotionEvent.ACTION_UP:
	 				point = CoordsDrawer.mapTouchToImage((ImageView)v, event);
	 				endX = point[0];
	 				endY = point[1];
	 				canvas.drawLine(startX, startY, endX, endY, activity.penPaint);
	 				v.invalidate();
	 				slideState.getSegments().push(new CoordsData(startX, startY, endX, endY, false, true, activity.quality, activity.getAccountDetails().getAppEventID(), activity.getAccountDetails().getAppClientID()));
	 				break;
	 		}
	 		return true;
	 	}
	
}
