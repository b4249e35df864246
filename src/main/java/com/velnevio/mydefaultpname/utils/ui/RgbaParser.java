/*
 * Turns a comma-separated "red,green,blue,alpha" string into an Android colour int, with a version
 * that falls back to white on bad input.
 */
package com.velnevio.mydefaultpname.utils.ui;

import android.graphics.Color;

public final class RgbaParser {

	public static int parseRgba(final String rgba)
			throws IllegalArgumentException {
		// Exactly four parts are required; any other count throws IllegalArgumentException.
		final String[] sRgba = rgba.split(",");
		if (sRgba.length != 4) {
			throw new IllegalArgumentException(
					"RGBA format needs to be Red, Green, Blue, Alpha");
		}
		final double[] c = new double[4];
		for (int i = 0; i < sRgba.length; i++) {
			c[i] = Double.parseDouble(sRgba[i]);
		}

		// Alpha is read as a 0 to 1 fraction and scaled, truncating: "255,128,0,0.5" gives alpha
		// 127.
		final int a = (int) (c[3] * 255);
		return Color.argb(a, (int) c[0], (int) c[1], (int) c[2]);
	}

	public static int parseRgbaOrDefault(final String rgba) {
		// NumberFormatException from parseDouble is an IllegalArgumentException too, so
		// non-numeric parts also give white.
		int def = Color.WHITE;
		try {
			def = parseRgba(rgba);
		} catch (IllegalArgumentException e) {
			// we use a default return value in this case
		}

		return def;
	}

}
