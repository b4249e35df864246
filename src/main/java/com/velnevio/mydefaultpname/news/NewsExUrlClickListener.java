/*
 * Click listener that opens the captured news item's external URL through
 * Navigator.openExternalUrl, using the search activity as the context.
 */
package com.velnevio.mydefaultpname.news;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class NewsExUrlClickListener implements View.OnClickListener {

	final NewsSearchActivity activity;
	final NewsData newsData;
	
	NewsExUrlClickListener(NewsSearchActivity activity, NewsData data) {
		this.activity = activity;
		this.newsData = data;
	}
	
	@Override
	public final void onClick(final View v) {
		Navigator.openExternalUrl(activity, newsData.getExURL());
	}
}
