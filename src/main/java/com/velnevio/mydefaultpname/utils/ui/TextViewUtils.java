package com.velnevio.mydefaultpname.utils.ui;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Simple class to condense setting and hiding empty {@link TextView}s into a single statement
 *
 */
public final class TextViewUtils {

	
	/**
	 * The visibility test uses componentValue, not value. hideIfNull must be a View visibility
	 * constant such as GONE or INVISIBLE.
	 */
	public static void setTextOrHide(final TextView v, final String componentValue,
			final String value, final int hideIfNull) {
		if (StringUtils.hasText(componentValue)) {
			v.setText(value);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(hideIfNull);
		}
	}

	/**
	 * Same rule as setTextOrHide, but an empty component always means GONE.
	 */
	public static void setSpannedOrHide(final TextView v, final String componentValue,
			final Spanned value) {
		if (StringUtils.hasText(componentValue)) {
			v.setText(value);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets the text in a view to the new value, collapsing it if the new value is empty.
	 * @param v The view who's text needs to change and potentially collapse
	 * @param componentValue The current value of the component. If it's not empty then it is safe to set the value of v to value
	 * @param value The new value to set in the view.
	 */
	public static void setTextOrCollapse(final TextView v, final String componentValue,
			final String value) {
		if (StringUtils.hasText(componentValue)) {
			v.setText(value);
			v.setVisibility(View.VISIBLE);
		} else {
			// This collapses by zero height. Visibility and the previous text are left as they
			// were.
			ViewSizeUtils.setHeight(v, 0);
		}
	}
	 
}
