/*
 * Click listener bound to one position in a labels array. A click opens that label's image for the
 * captured news item through NewsSearchActivity.openImage.
 */
package com.velnevio.mydefaultpname.news;

import android.view.View;

final class NewsLinkClickListener implements View.OnClickListener {

	final NewsSearchActivity activity;
	final String[] labels;
	final NewsData data;
	final int index;
	
	NewsLinkClickListener(NewsSearchActivity activity, NewsData data, String[] labels, int index) {
		this.activity = activity;
		this.data = data;
		this.labels = labels;
		this.index = index;
	}
	
	@Override
	public final void onClick(final View v) {
		// The index is read at click time and must lie within labels, or this throws
		// ArrayIndexOutOfBoundsException.
		NewsSearchActivity.openImage(activity, data, labels[index]);
	}
}
