package com.velnevio.mydefaultpname.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageView that lets go of its image when it leaves the window, so the bitmap can be reclaimed.
 */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		setImageDrawable(null);
		super.onDetachedFromWindow();
	}
}
