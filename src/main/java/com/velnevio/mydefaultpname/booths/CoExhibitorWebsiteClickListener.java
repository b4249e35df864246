package com.velnevio.mydefaultpname.booths;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Listens to clicks on the website link at the top of the screen.
 * 
 *
 */
final class CoExhibitorWebsiteClickListener implements View.OnClickListener {
	
	final CoExhibitorActivity activity;
	
	CoExhibitorWebsiteClickListener(CoExhibitorActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		Navigator.openExternalUrl(v.getContext(), activity.booth.getCompanyWebsite());
	}
}
