package com.velnevio.mydefaultpname.transform;

import android.view.View;

public final class ScalePageTransformer {

	public final void transformPage(final View page, final float position) {
		final int pageWidth = page.getWidth();
		final int pageHeight = page.getHeight();

		if (position < -1 || !(position <= 1)) {
			// This page is way off-screen to the left or right.
			page.setAlpha(0f);
		} else {

			// Modify the default slide transition to shrink the page as well
			final float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
			final float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			final float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				page.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				page.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Apply the scale to X and Y axes
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);

			// Fade the page relative to its size.
			page.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f);
		}

	}

}
