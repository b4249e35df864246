/*
 * Darkens a hex colour string by 15 on each RGB channel, keeping its alpha.
 */
package com.velnevio.mydefaultpname.utils.ui;

/**
 * Collection of helper utilities for colors
 *
 */
public final class ColorUtils {

	public static String dimColor(final String color) {

		// Parsing as a long then casting keeps the low 32 bits, so 8-digit "#AARRGGBB" values fit
		// in an int.
		final int c = (int) Long.parseLong(color.substring(1), 16);
		// A 7-character "#RRGGBB" has no alpha, so it gets 255.
		final int a = (color.length() == 9) ? (int) Long.parseLong(
				color.substring(1, 3), 16) : 255;

		int r = (c >> 16) & 0xFF;
		int g = (c >> 8) & 0xFF;
		int b = (c >> 0) & 0xFF;

		r = r > 15 ? (r - 15) : 0;
		g = g > 15 ? (g - 15) : 0;
		b = b > 15 ? (b - 15) : 0;

		// For "#FF8010": channels 255, 128, 16 become f0, 71, 01, giving "#fff07101".
		return String.format("#%02x%02x%02x%02x", a, r, g, b);

	}

}
