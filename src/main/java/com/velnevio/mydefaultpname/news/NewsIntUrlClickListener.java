/*
 * Click listener that opens the captured news item's internal URL through Navigator.openUrl, using
 * the search activity as the context.
 */
package com.velnevio.mydefaultpname.news;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class NewsIntUrlClickListener implements View.OnClickListener {

	final NewsSearchActivity activity;
	final NewsData newsData;
	
	NewsIntUrlClickListener(NewsSearchActivity activity, NewsData data) {
		this.activity = activity;
		this.newsData = data;
	}
	
	@Override
	public final void onClick(final View v) {
		Navigator.openUrl(activity, newsData.getIntURL());
	}
}
