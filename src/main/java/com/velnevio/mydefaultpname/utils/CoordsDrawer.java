/*
 * Draws rectangular regions and lines over an image and converts touch points into image
 * coordinates. drawCoords builds its two paints from the create methods, rescales each CoordsData
 * from the quality it was recorded at to the current viewScale, and draws highlights as filled
 * rounded rectangles and other entries as lines. mapTouchToImage gives the opposite mapping, from
 * a touch on the ImageView back to the image's own coordinate space.
 */
package com.velnevio.mydefaultpname.utils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.coords.CoordsData;

import java.util.List;

/**
 * Provides utility methods for outlining defined "regions" on an image.
 */
public final class CoordsDrawer {

	/**
	 * Translucent yellow fill (alpha 60 of 255), so the image stays visible under highlighted
	 * regions.
	 */
	public static Paint createHighlightPaint(int viewScale) {
		Paint highlight = new Paint();
		highlight.setARGB(60, 255, 255, 0);
		highlight.setStyle(Paint.Style.FILL);
		highlight.setStrokeWidth(3 * viewScale);
		return highlight;
	}

	/**
	 * Opaque red paint whose stroke is twice the highlight's width at the same viewScale.
	 */
	public static Paint createLinePaint(int viewScale) {
		Paint highlight = new Paint();
		highlight.setColor(0xFFFF0000);
		highlight.setStyle(Paint.Style.FILL);
		highlight.setStrokeWidth(3 * 2 * viewScale);
		return highlight;
	}

	public static void drawCoords(Canvas canvas, List<CoordsData> outlines, int viewScale) {
		Paint highlight = createHighlightPaint(viewScale);
		Paint line = createLinePaint(viewScale);
		for (CoordsData s : outlines) {
			float left, top, right, bottom;

			// A stored region whose quality matches viewScale is drawn as is; otherwise its
			// coordinates are halved or doubled.
			if (viewScale == s.quality) {
				left = s.downx;
				top = s.downy;
				right = s.upx;
				bottom = s.upy;
			} else if ((s.quality == CoordsData.HIGH_QUALITY)
					&& (viewScale == CoordsData.NORMAL_QUALITY)) {
				// Recorded at high quality but shown at normal: every coordinate is halved.
				left = s.downx / 2;
				top = s.downy / 2;
				right = s.upx / 2;
				bottom = s.upy / 2;
			} else { // quality == NORMAL_QUALITY && viewScale == HIGH_QUALITY
				// Any combination not matched above lands here, and the coordinates are doubled.
				left = s.downx * 2;
				top = s.downy * 2;
				right = s.upx * 2;
				bottom = s.upy * 2;
			}

			// isHighlight picks the shape: down/up points are opposite corners of a 15-radius
			// rounded rectangle, or the two ends of a line.
			if (s.isHighlight) {
				canvas.drawRoundRect(new RectF(left, top, right, bottom), 15, 15, highlight);
			} else {
				canvas.drawLine(left, top, right, bottom, line);
			}
		}

	}

	public static float[] mapTouchToImage(ImageView v, MotionEvent motion) {
		// getActionIndex selects the pointer that caused this action, so multi-touch events map
		// the right finger.
		int pointerIndex = motion.getActionIndex();
		float[] touchCoords = { motion.getX(pointerIndex), motion.getY(pointerIndex) };

		Matrix inverse = new Matrix();
		// The image matrix maps drawable points to view points; its inverse takes the touch back
		// into drawable space.
		v.getImageMatrix().invert(inverse);
		// postTranslate runs after the inverse mapping, so the scroll offset is added in image
		// coordinates.
		inverse.postTranslate(v.getScrollX(), v.getScrollY());
		inverse.mapPoints(touchCoords);

		return touchCoords;
	}
}
