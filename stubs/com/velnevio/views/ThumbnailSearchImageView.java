// Stand-in for com.velnevio.views.ThumbnailSearchImageView (the vendor's private view library, not served by any
// registry): an ImageView that the layout thumbnail_search_image inflates.
package com.velnevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThumbnailSearchImageView extends ImageView {

	public ThumbnailSearchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
