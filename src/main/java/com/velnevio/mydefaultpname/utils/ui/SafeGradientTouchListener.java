/*
 * Touch listener that dims a view's gradient background while a finger is down and restores the
 * given colour for every other action. The dimmed shade comes from ColorUtils.dimColor, and both
 * colours are parsed on each event with Color.parseColor. Colour strings that fail parsing are
 * logged and leave the background unchanged.
 */
package com.velnevio.mydefaultpname.utils.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class SafeGradientTouchListener implements View.OnTouchListener {

	private String color = null;

	public SafeGradientTouchListener(final String color) {
		this.color = color;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		// The background is cast to GradientDrawable because only that type offers setColor here.
		final GradientDrawable background = (GradientDrawable) v
				.getBackground();
		if (background != null) {
			try {
				switch (event.getAction()) {
					// Finger down gives the darker shade of the same colour as press feedback.
					case MotionEvent.ACTION_DOWN:
						background.setColor(Color.parseColor(ColorUtils
								.dimColor(this.color)));
						break;
					case MotionEvent.ACTION_MOVE:
					case MotionEvent.ACTION_OUTSIDE:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
					// Moves, cancels, releases and any other action put back the original colour.
					default:
						background.setColor(Color.parseColor(this.color));
						break;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
