package com.velnevio.mydefaultpname.slides;

import android.graphics.Canvas;
import android.view.View;

import com.velnevio.mydefaultpname.coords.CoordsData;

import java.util.LinkedList;

/**
 * The drawing state of one slide: its pen and highlight segments, the canvas
 * they are drawn on and the view showing the slide.
 */
public final class SlideDrawState {

	private final LinkedList<CoordsData> segments = new LinkedList<CoordsData>();
	private final Canvas canvas;
	private final View view;

	/**
	 * @param view the image view of the slide, whose drawable is a LayerDrawable with the slide at layer 0
	 * @param canvas the canvas of the drawing layer
	 */
	public SlideDrawState(View view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	public final LinkedList<CoordsData> getSegments() {
		return segments;
	}

	public final Canvas getCanvas() {
		return canvas;
	}

	public final View getView() {
		return view;
	}
}
