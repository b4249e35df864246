package com.velnevio.mydefaultpname.utils.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collection of helper and convenience methods for working {@link View}'s relative size
 * 
 */
public final class ViewSizeUtils {

	
	private static final AtomicInteger idCounter = new AtomicInteger(1);
		
	/**
	 * Sets the height of a {@link View}
	 * @param v the {@link View} who's height needs to be set
	 * @param pixels the value to set the height to in pixels
	 */
	public static void setHeight(final View v, final int pixels) {
		final LayoutParams lp = v.getLayoutParams();
		lp.height = pixels;
	}

	/**
	 * Sets the width of a {@link View}
	 * @param v the {@link View} who's width needs to be set
	 * @param pixels the value to set the width to in pixels
	 */
	public static void setWidth(final View v, final int pixels) {
		final LayoutParams lp = v.getLayoutParams();
		lp.width = pixels;
	}
	
}
