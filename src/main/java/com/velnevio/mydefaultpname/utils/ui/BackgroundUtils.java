/*
 * Sets a view's background drawable through whichever setter the platform level supports.
 */
package com.velnevio.mydefaultpname.utils.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velnevio.mydefaultpname.utils.DeviceUtils;

/**
 * Collection of utilities for working with background and backgrounds
 *
 */
public final class BackgroundUtils {
    
	/**
	 * The NewApi lint warning is suppressed because the version check below guards the newer call.
	 */
	@SuppressLint("NewApi")
	public static void setBackground(final View v, final Drawable d) {
		if (DeviceUtils.hasJellyBean()) {
			v.setBackground(d);
		} else {
			// Older platforms only offer setBackgroundDrawable.
			v.setBackgroundDrawable(d);
		}
	}
    
    
}
