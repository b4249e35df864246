/*
 * Opens the website of the tapped co-exhibitor, which it finds through the adapter by row
 * position. Rows whose website has no text do nothing.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;
import android.widget.AdapterView;

import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Listens for clicks on items in the listview that represent hyperlinked text.
 * 
 *
 */
final class CoExhibitorItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final CoExhibitorActivity activity;
	final CoExhibitorAdapter adapter;
	
	CoExhibitorItemClickListener(CoExhibitorActivity activity,
			CoExhibitorAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	@Override 
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		CoExhibitor ce = adapter.getExhibitor(position);
		if (com.velnevio.mydefaultpname.utils.StringUtils.hasText(ce.getWebsite())) {
			// The externalLink flag from the data chooses Navigator.openExternalUrl over
			// Navigator.openUrl.
			if (ce.isExternalLink()) {
				Navigator.openExternalUrl(activity, ce.getWebsite());
			} else {
				Navigator.openUrl(activity, ce.getWebsite());
			}
		}
		
	}
}
